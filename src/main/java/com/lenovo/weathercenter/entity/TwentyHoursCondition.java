/*
 * Crosses the weather-center binder with no fields and is sent as a list, so it parcels as
 * nothing.
 */
package com.lenovo.weathercenter.entity;

/** The weather center's hourly condition. */
public class TwentyHoursCondition extends EmptyParcelable {
    public static final Creator<TwentyHoursCondition> CREATOR = creator(TwentyHoursCondition::new, TwentyHoursCondition[]::new);
}
