// Stand-in for the weather-center host app's weather service (com.lenovo.weathercenter), not to be had here.
package com.lenovo.weathercenter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lenovo.weathercenter.entity.CityDetail;
import com.lenovo.weathercenter.entity.Condition;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers from the conditions it is given by server id; it holds no other weather, so those
 * requests answer 404 and null. Its hot cities are LocationDataService's cities.
 */
public class WeatherDataService extends Service {
    public static final Map<String, Condition> CONDITIONS = new ConcurrentHashMap<>();

    private final IWeatherService.Stub binder = new IWeatherService.Stub() {
        // The stand-in's data never changes on its own, so it pushes nothing and keeps no listeners.
        @Override
        public void registerWeatherListener(String packageName, String serverId, IWeatherCallback callback) {
        }

        @Override
        public void unregisterWeatherListener(String packageName, IWeatherCallback callback) {
        }

        @Override
        public void getWeather(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            getCondition(packageName, serverId, callback);
            getIndex(packageName, serverId, callback);
            getAir(packageName, serverId, callback);
            getAlert(packageName, serverId, callback);
            getForecast(packageName, serverId, callback);
            get24Hour(packageName, serverId, callback);
        }

        @Override
        public void getCondition(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            Condition condition = CONDITIONS.get(serverId);
            callback.onConditionChanged(condition != null ? 200 : 404, serverId, condition);
        }

        @Override
        public void getIndex(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            callback.onIndexChanged(404, serverId, null);
        }

        @Override
        public void getAir(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            callback.onAirChanged(404, serverId, null);
        }

        @Override
        public void getAlert(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            callback.onAlertChanged(404, serverId, null);
        }

        @Override
        public void getForecast(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            callback.onForecastChanged(404, serverId, null);
        }

        @Override
        public void get24Hour(String packageName, String serverId, IWeatherCallback callback)
                throws RemoteException {
            callback.on24HourChanged(404, serverId, null);
        }

        @Override
        public List<CityDetail> getHotCities() {
            return LocationDataService.CITIES;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
