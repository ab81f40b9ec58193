/*
 * Delivers the result of a current-city request to its caller as one code and one city.
 */
package com.lenovo.weather.callback;

import com.lenovo.weathercenter.entity.CityDetail;

/** The current city: a result code (200 on success) and the city, or null. */
public interface CityDetailCallback {
    void onCityDetail(int code, CityDetail cityDetail);
}
