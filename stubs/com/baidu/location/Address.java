package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's address (the SDK is not served here): the names that
 * LocationClient takes from this machine's Geocoder. Any of them may be null.
 */
public class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;

    Address(String country, String province, String city, String district) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
