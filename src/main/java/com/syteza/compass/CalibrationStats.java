/*
 * Wraps ExAnalyticsTracker for the compass code. init hands the tracker the app's package name,
 * version name, version code and channel. Each calibration method then sends one event with a
 * count of 1, and release calls the tracker's destroy for the given context.
 */
package com.syteza.compass;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syteza.xlog.sdk.ExAnalyticsTracker;

/**
 * Counts the compass calibrations as analytics events, one row each at the analytics provider,
 * with the action telling a manual calibration from an automatic one.
 */
final class CalibrationStats {
    private static final String CATEGORY = "calibration";

    private CalibrationStats() {
    }

    /**
     * Starts the analytics session under the app's package name, version and channel.
     */
    static void init(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks for the basic PackageInfo; the checked NameNotFoundException from this
        // lookup is passed on to the caller.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // A null versionName is sent as an empty string, and the channel is always "default".
        ExAnalyticsTracker.getInstance().initialize(context, context.getPackageName(),
                info.versionName == null ? "" : info.versionName, info.versionCode, "default");
    }

    static void onAutoCalibrate() {
        // The value 1 makes each call count one calibration, and the third argument is left null.
        ExAnalyticsTracker.getInstance().trackEvent(CATEGORY, "auto", null, 1);
    }

    static void onManualCalibrate() {
        ExAnalyticsTracker.getInstance().trackEvent(CATEGORY, "manual", null, 1);
    }

    static void release(Context context) {
        ExAnalyticsTracker.getInstance().destroy(context);
    }
}
