/*
 * Lazily created singleton consulted before status bar changes. Its constructor runs once under
 * the synchronized getInstance. It fills a static list of device model names and looks up a
 * dark-status-icon method on Window through reflection. If that method is absent, the failure is
 * logged and the reference stays null. isSupported logs the device model and is true from API 19
 * (KitKat) on.
 */
package com.syteza.compass.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.syteza.compass.log.AppLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * STATUS BAR UTIL
 */
public final class StatusBarSupport {
    private static final List<String> supportedModels = new ArrayList<>();
    private static StatusBarSupport instance;
    private Method romDarkIconMethod; //白色或黑色

    private StatusBarSupport() {
        supportedModels.add("Lenovo X90");
        supportedModels.add("ShenQi X90");
        supportedModels.add("ZUK Z1");
        supportedModels.add("SHENQI z2_row");

        try {
            Class clz = Class.forName("android.view.Window");
            String methodName = "romUI_setDarkStatusIcon";
            romDarkIconMethod = clz.getMethod(methodName, boolean.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            AppLogger.log("StatusBarUtil", "Exception : " + e.toString());
        }
    }

    public static synchronized StatusBarSupport getInstance() {
        if (instance == null) {
            instance = new StatusBarSupport();
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public boolean isSupported() {
        Log.e("lvming", "android.os.Build.MODEL=" + android.os.Build.MODEL);
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

}
