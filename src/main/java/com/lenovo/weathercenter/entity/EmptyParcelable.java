/*
 * Gives field-less entities one shared Parcelable implementation. writeToParcel writes nothing,
 * and the Creator made by creator builds a fresh instance without reading the parcel, so both
 * sides stay in step.
 */
package com.lenovo.weathercenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** A weather-center entity that the client carries across and reads no field of: it parcels as nothing. */
public abstract class EmptyParcelable implements Parcelable {
    /**
     * Each subclass passes its no-argument constructor and its array constructor, for example
     * Air::new and Air[]::new, to get its CREATOR.
     */
    static <T> Creator<T> creator(Supplier<T> create, IntFunction<T[]> newArray) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return create.get();
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing nothing matches createFromParcel reading nothing, so a parcel that holds several
     * values stays aligned around these entities.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
