/*
 * Request for a city's sea-level pressure. cityCode is signed and sent with the common fields.
 */
package com.syteza.compass.model;

public class SeaLevelPressureRequestModel extends BaseRequestModel {
    /**
     * 定位城市
     */
    public String cityCode;

    @Override
    public String toString() {
        return "SeaLevelPressureRequestModel{" +
                super.toString()+
                "cityCode='" + cityCode + '\'' +
                '}';
    }
}
