/*
 * Carries one int pressure across the binder; createFromParcel reads back exactly the one int that
 * writeToParcel writes.
 */
package com.lenovo.weathercenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A city's current weather condition as the weather center reports it; the client reads its pressure. */
public class Condition implements Parcelable {
    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel in) {
            return new Condition(in.readInt());
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };

    /**
     * The only field parcelled. Any field added must be written and read in the same order in both
     * methods, or the other side reads misaligned values.
     */
    private final int pressure;

    public Condition(int pressure) {
        this.pressure = pressure;
    }

    public int getPressure() {
        return pressure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pressure);
    }
}
