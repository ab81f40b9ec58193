package com.lenovo.weathercenter;

import com.lenovo.weathercenter.ICitySearchListener;
import com.lenovo.weathercenter.ILocationDataListener;

/** The weather center's location service: refresh answers every registered listener. */
interface ILocationData {
    void registerListener(ILocationDataListener listener);
    void unregisterListener(ILocationDataListener listener);
    void refresh();
    void searchCity(String cityName, ICitySearchListener listener);
}
