/*
 * Narrows the weather callback to pressure alone. A condition result hands the condition's
 * pressure to the abstract onPressureChanged, and the index, forecast, hourly, alert and air
 * callbacks do nothing. The code and serverId are not checked, so a condition is forwarded
 * whatever code comes with it, and a null condition throws when its pressure is read.
 */
package com.syteza.compass.listener;

import com.lenovo.weather.callback.WeatherCallback;
import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.Alert;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;
import com.lenovo.weathercenter.entity.Index;
import com.lenovo.weathercenter.entity.TwentyHoursCondition;

import java.util.List;

public abstract class WeatherListenerAdapter implements WeatherCallback {
    @Override
    public void onConditionReceived(int code, String serverId, Condition condition) {
        onPressureChanged(condition.getPressure());
    }

    @Override
    public void onIndexReceived(int code, String serverId, Index index) {

    }

    @Override
    public void onForecastReceived(int code, String serverId, List<Forecast> forecasts) {

    }

    @Override
    public void onTwentyHoursReceived(int code, String serverId, List<TwentyHoursCondition> conditions) {

    }

    @Override
    public void onAlertReceived(int code, String serverId, List<Alert> alerts) {

    }

    @Override
    public void onAirReceived(int code, String serverId, Air air) {

    }

    protected abstract void onPressureChanged(int pressure);
}
