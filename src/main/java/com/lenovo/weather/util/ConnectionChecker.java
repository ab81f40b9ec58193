/*
 * Turns device state into the status codes the weather requests report. The network check asks
 * AppUtil.isNetworkConnected, and the location check asks the platform LocationManager about its
 * network and GPS providers. The tests expect callers to hand any code other than 200 to their
 * callbacks with null data.
 */
package com.lenovo.weather.util;

import android.content.Context;
import android.location.LocationManager;

import com.syteza.compass.util.AppUtil;

/** Status codes for the weather-center requests: 200 when what a request needs is there. */
public class ConnectionChecker {
    private static final int SUCCESS = 200;
    private static final int NO_NETWORK = 1001;
    private static final int NO_LOCATION = 1002;

    public static int checkNetworkStatus(Context context) {
        return AppUtil.isNetworkConnected(context) ? SUCCESS : NO_NETWORK;
    }

    /** 200 when the network or the GPS location provider is on. */
    public static int checkLocationStatus(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager service gives NO_LOCATION rather than an exception, and so
        // does having neither of these two providers on.
        if (manager != null && (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            return SUCCESS;
        }
        return NO_LOCATION;
    }
}
