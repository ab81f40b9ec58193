package com.syteza.compass.listener;

import com.lenovo.weather.callback.WeatherCallback;
import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.Alert;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;
import com.lenovo.weathercenter.entity.Index;
import com.lenovo.weathercenter.entity.TwentyHoursCondition;

import java.util.List;

/**
 * Forwards only the condition's pressure. All other callbacks do nothing, so subclasses only
 * implement onPressureChanged.
 */
public abstract class WeatherListenerAdapter implements WeatherCallback {
    @Override
    public void onConditionReceived(int i, String s, Condition condition) {
        // condition must be non-null here. The int and String arguments are ignored.
        onPressureChanged(condition.getPressure());
    }

    @Override
    public void onIndexReceived(int i, String s, Index index) {

    }

    @Override
    public void onForecastReceived(int i, String s, List<Forecast> list) {

    }

    @Override
    public void onTwentyHoursReceived(int i, String s, List<TwentyHoursCondition> list) {

    }

    @Override
    public void onAlertReceived(int i, String s, List<Alert> list) {

    }

    @Override
    public void onAirReceived(int i, String s, Air air) {

    }

    protected abstract void onPressureChanged(int pressure);
}
