/*
 * Parses three pressure values from the "main" object of a weather reply, each defaulting to 0
 * when its key is absent. If "main" is missing, getJSONObject throws, the failure is logged, and
 * all three values stay 0 while status is still read by the base class.
 */
package com.syteza.compass.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenWeatherMapPressureResponseModel extends BaseResponseModel {
    /**
     * Atmospheric pressure (on the sea level, if there is no sea_level or grnd_level data)
     */
    private float pressure;

    /**
     * Atmospheric pressure on the sea level
     */
    private float sea_level;

    /**
     * Atmospheric pressure on the ground level
     */
    private float grnd_level;

    public float getGrnd_level() {
        return grnd_level;
    }

    public float getPressure() {
        return pressure;
    }

    public float getSea_level() {
        return sea_level;
    }

    @Override
    protected void json2Param(JSONObject json) {
        try {
            JSONObject main = json.getJSONObject("main");
            pressure = (float) main.optDouble("pressure", 0d);
            sea_level = (float) main.optDouble("sea_level", 0d);
            grnd_level = (float) main.optDouble("grnd_level", 0d);
            // Without sea or ground level, the plain pressure is also used as sea level. For
            // example, main {"pressure":1012} gives pressure 1012, sea level 1012 and ground level
            // 0. A reported level of exactly 0 counts as absent.
            if (sea_level == 0 && grnd_level == 0) {
                sea_level = pressure;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tag_pressure", "OpenWeatherMap json failed");
        }
    }

    @Override
    public String toString() {
        return "OpenWeatherMapPressureResponseModel{" +
                "pressure=" + pressure +
                ", sea_level=" + sea_level +
                ", grnd_level=" + grnd_level +
                '}';
    }
}
