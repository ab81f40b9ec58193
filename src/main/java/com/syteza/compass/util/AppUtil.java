/*
 * Stateless helpers that give request fields the current time and the package name, and check
 * connectivity.
 */
package com.syteza.compass.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the device's default time zone, because
     * the locale does not change the zone.
     */
    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // Returns false when there is no connectivity service or no active network. A network
            // that is still connecting already counts as connected.
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnectedOrConnecting();
            }
        }
        return false;
    }
}
