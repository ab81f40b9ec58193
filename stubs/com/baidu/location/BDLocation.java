package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (the SDK is not served here). locType tells how it was
 * found: 61 for gps, 161 for network, another code when there is no fix.
 */
public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String time;
    private final Address address;

    BDLocation(int locType, double latitude, double longitude, String time, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the fix, or null without one. */
    public String getTime() {
        return time;
    }

    /** Null without a fix, when no address was asked for, or when the Geocoder found none. */
    public Address getAddress() {
        return address;
    }
}
