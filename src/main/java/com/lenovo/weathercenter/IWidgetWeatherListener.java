/*
 * Defines a Binder callback contract for pushing weather updates for a numbered widget across
 * processes, with Stub as the receiving side and a private Proxy as the calling side. A caller
 * gets an IWidgetWeatherListener from asInterface. When the binder is remote, each Proxy method
 * flattens its arguments into a Parcel, tags it with DESCRIPTOR and a transaction code from 1 to
 * 4, and makes a blocking transact. Stub.onTransact reads the same fields in the same order,
 * rebuilds the entities through their CREATORs and calls the matching abstract method, which a
 * subclass implements. Both sides must agree on codes and field order, so a change to one method
 * has to be made in Proxy and onTransact together.
 */
package com.lenovo.weathercenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.CityDetail;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;

import java.util.List;

public interface IWidgetWeatherListener extends IInterface {
    /**
     * Sent as code 1; city and air may arrive as null, because the Proxy writes a presence flag
     * instead of failing on null.
     */
    void onAirUpdated(int i, CityDetail cityDetail, Air air) throws RemoteException;

    void onConditionUpdated(int i, CityDetail cityDetail, Condition condition) throws RemoteException;

    void onForecastUpdated(int i, CityDetail cityDetail, List<Forecast> list) throws RemoteException;

    /**
     * Sent as code 4 and carries only the interface token.
     */
    void onRefreshFinished() throws RemoteException;

    /**
     * Base class for the receiving side: a subclass implements the four callbacks and can be
     * passed to other processes as a Binder.
     */
    public static abstract class Stub extends Binder implements IWidgetWeatherListener {
        private static final String DESCRIPTOR = "com.lenovo.weathercenter.IWidgetWeatherListener";

        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface in the same process return
            // it directly instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Sending side used when the binder lives in another process; it holds no state beyond the
         * remote binder.
         */
        private static class Proxy implements IWidgetWeatherListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onAirUpdated(int widgetId, CityDetail city, Air air) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // enforceInterface in onTransact checks this token, and a mismatch makes the
                    // receiver throw SecurityException.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(widgetId);
                    // Each nullable Parcelable is preceded by a flag: 1 followed by its fields, or
                    // a bare 0. For example, a null city with a non-null air writes widgetId, 0,
                    // 1, then the air fields.
                    if (city != null) {
                        _data.writeInt(1);
                        city.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (air != null) {
                        _data.writeInt(1);
                        air.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a synchronous call that blocks until the receiver's method
                    // returns.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows on this side any exception that the receiving side recorded in the
                    // reply parcel.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConditionUpdated(int widgetId, CityDetail city, Condition condition) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(widgetId);
                    if (city != null) {
                        _data.writeInt(1);
                        city.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (condition != null) {
                        _data.writeInt(1);
                        condition.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 2 must match the case in onTransact that rebuilds a Condition.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onForecastUpdated(int widgetId, CityDetail city, List<Forecast> forecasts) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(widgetId);
                    if (city != null) {
                        _data.writeInt(1);
                        city.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Unlike city, the list gets no presence flag; writeTypedList encodes the
                    // count itself, with -1 for a null list, and createTypedArrayList turns -1
                    // back into null.
                    _data.writeTypedList(forecasts);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRefreshFinished() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the token travels, and case 4 in onTransact reads nothing else.
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, the local Stub itself when the binder belongs to this
         * process, and otherwise a new Proxy wrapping it, so callers use one interface either way.
         */
        public static IWidgetWeatherListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local object registered under the same descriptor but
            // of another type from being cast.
            if (iin == null || !(iin instanceof IWidgetWeatherListener)) {
                return new Proxy(obj);
            }
            return (IWidgetWeatherListener) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Fields are read in exactly the order Proxy.onAirUpdated wrote them: id, city
                    // flag and fields, then air flag and fields.
                    CityDetail _arg1 = data.readInt() != 0 ? CityDetail.CREATOR.createFromParcel(data) : null;
                    Air air = data.readInt() != 0 ? Air.CREATOR.createFromParcel(data) : null;
                    onAirUpdated(_arg0, _arg1, air);
                    // Written only after the callback returns normally; if the callback throws a
                    // RuntimeException, Binder's dispatch writes the exception instead, and
                    // Proxy's readException rethrows it.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg02 = data.readInt();
                    CityDetail _arg12 = data.readInt() != 0 ? CityDetail.CREATOR.createFromParcel(data) : null;
                    Condition condition = data.readInt() != 0 ? Condition.CREATOR.createFromParcel(data) : null;
                    onConditionUpdated(_arg02, _arg12, condition);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg03 = data.readInt();
                    CityDetail _arg13 = data.readInt() != 0 ? CityDetail.CREATOR.createFromParcel(data) : null;
                    List<Forecast> _arg2 = data.createTypedArrayList(Forecast.CREATOR);
                    onForecastUpdated(_arg03, _arg13, _arg2);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    onRefreshFinished();
                    reply.writeNoException();
                    return true;
                // Answers Binder's standard descriptor query without enforcing a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
