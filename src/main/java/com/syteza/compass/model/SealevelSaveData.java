/*
 * Immutable position and city code, set once in the constructor.
 */
package com.syteza.compass.model;

public class SealevelSaveData {
    public final double longitude;
    public final double latitude;
    public final String citycode;

    public SealevelSaveData(double longitude, double latitude, String citycode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.citycode = citycode;
    }
}
