/*
 * Reads a sea-level reply shaped as data.p, with p1 as the pressure and p2 as the time text. If
 * data or p is missing, the pressure stays 0 and the time stays null.
 */
package com.syteza.compass.model;

import org.json.JSONObject;

public class SeaLevelPressureResponseModel extends BaseResponseModel {

    private int pressure;

    private String time;

    public int getPressure() {
        return pressure;
    }

    public String getTime() {
        return time;
    }

    @Override
    protected void json2Param(JSONObject json) {
        JSONObject subJson = json.optJSONObject("data");
        if (subJson != null) {
            JSONObject p = subJson.optJSONObject("p");
            if (p != null) {
                // optInt truncates, so a p1 of 1013.7 gives 1013, and a non-numeric p1 gives 0.
                pressure = p.optInt("p1");
                time = p.optString("p2");
            }
        }
    }

    @Override
    public String toString() {
        return "SeaLevelPressureResponseModel{" +
                super.toString() +
                "pressure=" + pressure +
                ", time='" + time + '\'' +
                '}';
    }
}
