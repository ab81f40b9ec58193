package com.lenovo.weathercenter;

interface ILocationDataListener {
    void onLocationData(int errorCode, in CityDetail cityDetail);
}
