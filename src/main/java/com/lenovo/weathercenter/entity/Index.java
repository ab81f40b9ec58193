/*
 * Crosses the weather-center binder with no fields, so it parcels as nothing.
 */
package com.lenovo.weathercenter.entity;

/** The weather center's living index. */
public class Index extends EmptyParcelable {
    public static final Creator<Index> CREATOR = creator(Index::new, Index[]::new);
}
