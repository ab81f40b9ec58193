/*
 * Crosses the weather-center binder with no fields, so it parcels as nothing.
 */
package com.lenovo.weathercenter.entity;

/** The weather center's weather alert. */
public class Alert extends EmptyParcelable {
    public static final Creator<Alert> CREATOR = creator(Alert::new, Alert[]::new);
}
