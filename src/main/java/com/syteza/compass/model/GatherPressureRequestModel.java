/*
 * Request carrying one pressure reading with its position, altitude and city code, all as strings.
 * These are declared in the subclass, so all five join the inherited public fields as signed
 * parameters.
 */
package com.syteza.compass.model;

public class GatherPressureRequestModel extends BaseRequestModel {
    /**
     * 气压
     */
    public String atmos;
    /**
     * 经纬度
     */
    public String lng;
    /**
     * 经纬度
     */
    public String lat;
    /**
     * 海拔高度
     */
    public String altitude;
    /**
     * 定位城市码
     */
    public String citycode;

    /**
     * Leaves all five fields null, so they are sent and signed as the text "null".
     */
    public GatherPressureRequestModel() {

    }

    public GatherPressureRequestModel(String atmos, String lng, String lat, String altitude, String citycode) {
        this.atmos = atmos;
        this.lng = lng;
        this.lat = lat;
        this.altitude = altitude;
        this.citycode = citycode;
    }

    @Override
    public String toString() {
        return "GatherPressureRequestModel{" +
                "atmos='" + atmos + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", altitude='" + altitude + '\'' +
                ", citycode='" + citycode + '\'' +
                '}';
    }
}
