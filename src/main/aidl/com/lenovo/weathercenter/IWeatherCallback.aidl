package com.lenovo.weathercenter;

/** Answers of the weather service: a result code, the city's server id and the data or null. */
interface IWeatherCallback {
    void onAirChanged(int result, String serverId, in Air air);
    void onConditionChanged(int result, String serverId, in Condition condition);
    void onIndexChanged(int result, String serverId, in Index index);
    void onAlertChanged(int result, String serverId, in List<Alert> alerts);
    void onForecastChanged(int result, String serverId, in List<Forecast> forecasts);
    void on24HourChanged(int result, String serverId, in List<TwentyHoursCondition> conditions);
}
