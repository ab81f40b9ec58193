// Stand-in for the weather-center host app's location service (com.lenovo.weathercenter), not to be had here.
package com.lenovo.weathercenter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lenovo.weathercenter.entity.CityDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers from the cities it is given: the first is the current location.
 */
public class LocationDataService extends Service {
    public static final List<CityDetail> CITIES = new CopyOnWriteArrayList<>();

    private final List<ILocationDataListener> listeners = new CopyOnWriteArrayList<>();

    private final ILocationData.Stub binder = new ILocationData.Stub() {
        @Override
        public void registerListener(ILocationDataListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(ILocationDataListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void refresh() throws RemoteException {
            CityDetail city = CITIES.isEmpty() ? null : CITIES.get(0);
            for (ILocationDataListener listener : listeners) {
                listener.onLocationData(city != null ? 200 : 404, city);
            }
        }

        @Override
        public void searchCity(String cityName, ICitySearchListener listener) throws RemoteException {
            List<CityDetail> found = new ArrayList<>();
            for (CityDetail city : CITIES) {
                if (cityName != null && city.getCityNameCN().contains(cityName)) {
                    found.add(city);
                }
            }
            listener.onCitySearched(200, cityName, found);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
