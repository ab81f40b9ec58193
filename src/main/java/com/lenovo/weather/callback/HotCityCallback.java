/*
 * Delivers the hot-city list as a raw List, with no result code beside it.
 */
package com.lenovo.weather.callback;

import java.util.List;

/** The weather center's hot cities. */
public interface HotCityCallback {
    void onHotCityReceived(List cities);
}
