/*
 * Holds the two strings that identify a city on both sides of the weather-center binder and
 * parcels them in a fixed order, server id first, then name. The tests' proxy round trip depends
 * on that order matching between writing and reading.
 */
package com.lenovo.weathercenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A city of the weather center: the server id that weather requests name, and its Chinese name. */
public class CityDetail implements Parcelable {
    public static final Creator<CityDetail> CREATOR = new Creator<CityDetail>() {
        @Override
        public CityDetail createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, server id then name; if one side changed
            // its order, the two fields would come back swapped.
            return new CityDetail(in.readString(), in.readString());
        }

        @Override
        public CityDetail[] newArray(int size) {
            return new CityDetail[size];
        }
    };

    private final String serverId;
    private final String cityNameCN;

    public CityDetail(String serverId, String cityNameCN) {
        this.serverId = serverId;
        this.cityNameCN = cityNameCN;
    }

    public String getServerId() {
        return serverId;
    }

    public String getCityNameCN() {
        return cityNameCN;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeString(cityNameCN);
    }
}
