/*
 * Returns a city-name search to its caller, echoing the searched name beside the list of matching
 * cities.
 */
package com.lenovo.weather.callback;

import com.lenovo.weathercenter.entity.CityDetail;

import java.util.List;

/** The cities found for a searched name, with a result code (200 on success). */
public interface CitySearchCallback {
    void onCitySearched(int code, String cityName, List<CityDetail> cityDetails);
}
