/*
 * Crosses the weather-center binder with no fields, so it parcels as nothing.
 */
package com.lenovo.weathercenter.entity;

/** The weather center's daily forecast. */
public class Forecast extends EmptyParcelable {
    public static final Creator<Forecast> CREATOR = creator(Forecast::new, Forecast[]::new);
}
