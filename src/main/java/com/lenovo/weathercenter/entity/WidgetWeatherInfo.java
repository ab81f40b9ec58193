/*
 * Holds one widget's current weather readings as plain mutable fields with getters and setters,
 * and does no validation or synchronization. Each field starts at a sentinel rather than zero, so
 * a reader can tell an unset value from a real reading: -1 for the ids, humidity and air-quality
 * figures, -273 for the temperatures and null for the server id.
 */
package com.lenovo.weathercenter.entity;

public class WidgetWeatherInfo {
    private int mWeatherID = -1;
    private String mServerId = null;
    private int mValuePM25 = -1;
    private int mValuePM10 = -1;
    private int mValueAQI = -1;
    /**
     * All three temperature fields use -273 as their unset value, so a check for an unset
     * temperature must compare against -273, not -1 or 0.
     */
    private int mTemperature = -273;
    private int mHumidity = -1;
    private int mMaxTemperature = -273;
    private int mMinTemperature = -273;
    /**
     * The day and night ids start at -1 independently of mWeatherID; setting one leaves the others
     * unchanged.
     */
    private int mWeatherIdDay = -1;
    private int mWeatherIdNight = -1;

    public int getHumidity() {
        return this.mHumidity;
    }

    public int getMaxTemperature() {
        return this.mMaxTemperature;
    }

    public int getMinTemperature() {
        return this.mMinTemperature;
    }

    public String getServerId() {
        return this.mServerId;
    }

    public int getTemperature() {
        return this.mTemperature;
    }

    public int getValueAQI() {
        return this.mValueAQI;
    }

    public int getValuePM10() {
        return this.mValuePM10;
    }

    public int getValuePM25() {
        return this.mValuePM25;
    }

    public int getWeatherID() {
        return this.mWeatherID;
    }

    public int getWeatherIdDay() {
        return this.mWeatherIdDay;
    }

    public int getWeatherIdNight() {
        return this.mWeatherIdNight;
    }

    /**
     * Every setter stores the int exactly as given, so passing the sentinel value marks a field as
     * unset again.
     */
    public void setHumidity(int humidity) {
        this.mHumidity = humidity;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.mMaxTemperature = maxTemperature;
    }

    public void setMinTemperature(int minTemperature) {
        this.mMinTemperature = minTemperature;
    }

    public void setServerId(String serverId) {
        this.mServerId = serverId;
    }

    public void setTemperature(int temperature) {
        this.mTemperature = temperature;
    }

    public void setValueAQI(int valueAQI) {
        this.mValueAQI = valueAQI;
    }

    public void setValuePM10(int valuePM10) {
        this.mValuePM10 = valuePM10;
    }

    public void setValuePM25(int valuePM25) {
        this.mValuePM25 = valuePM25;
    }

    public void setWeatherID(int weatherID) {
        this.mWeatherID = weatherID;
    }

    public void setWeatherIdDay(int weatherIdDay) {
        this.mWeatherIdDay = weatherIdDay;
    }

    public void setWeatherIdNight(int weatherIdNight) {
        this.mWeatherIdNight = weatherIdNight;
    }
}
