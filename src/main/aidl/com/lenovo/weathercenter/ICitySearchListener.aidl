package com.lenovo.weathercenter;

interface ICitySearchListener {
    void onCitySearched(int errorCode, String cityName, in List<CityDetail> cityDetails);
}
