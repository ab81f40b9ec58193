/*
 * Crosses the weather-center binder with no fields, so it parcels as nothing.
 */
package com.lenovo.weathercenter.entity;

/** The weather center's air quality report. */
public class Air extends EmptyParcelable {
    public static final Creator<Air> CREATOR = creator(Air::new, Air[]::new);
}
