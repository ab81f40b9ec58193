/*
 * Receives each kind of weather answer for a city through its own method, so a caller can ask for
 * one kind and handle only that reply. Every method carries the code and the server id, so one
 * listener can tell apart answers for several cities and tell a failure (code not 200) from data.
 */
package com.lenovo.weather.callback;

import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.Alert;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;
import com.lenovo.weathercenter.entity.Index;
import com.lenovo.weathercenter.entity.TwentyHoursCondition;

import java.util.List;

/** Weather answers for one city: a result code (200 on success), the city's server id and the data or null. */
public interface WeatherCallback {
    void onConditionReceived(int code, String serverId, Condition condition);

    void onIndexReceived(int code, String serverId, Index index);

    void onForecastReceived(int code, String serverId, List<Forecast> forecasts);

    void onTwentyHoursReceived(int code, String serverId, List<TwentyHoursCondition> conditions);

    void onAlertReceived(int code, String serverId, List<Alert> alerts);

    void onAirReceived(int code, String serverId, Air air);
}
