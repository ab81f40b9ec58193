package com.lenovo.weathercenter;

import com.lenovo.weathercenter.IWeatherCallback;

/** The weather center's weather service: each get answers the given callback for one city. */
interface IWeatherService {
    void registerWeatherListener(String packageName, String serverId, IWeatherCallback callback);
    void unregisterWeatherListener(String packageName, IWeatherCallback callback);
    void getWeather(String packageName, String serverId, IWeatherCallback callback);
    void getCondition(String packageName, String serverId, IWeatherCallback callback);
    void getIndex(String packageName, String serverId, IWeatherCallback callback);
    void getAir(String packageName, String serverId, IWeatherCallback callback);
    void getAlert(String packageName, String serverId, IWeatherCallback callback);
    void getForecast(String packageName, String serverId, IWeatherCallback callback);
    void get24Hour(String packageName, String serverId, IWeatherCallback callback);
    List<CityDetail> getHotCities();
}
