package com.syteza.compass.config;

import android.provider.Settings;
import android.text.TextUtils;

import com.syteza.compass.CompassApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RegionUtil {

    private final static String TAG = "a";

    private RegionUtil() {

    }

    /**
     * Reads an Android system property through reflection, calling the static
     * SystemProperties.get(key) with a null target; an unset property reads as "". Returns null if
     * the class or method cannot be reached.
     */
    private static String getSystemProperty(String key) {
        try {
            Class SystemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method mGetString = SystemPropertiesClass.getDeclaredMethod("get", String.class);
            return String.valueOf(mGetString.invoke(null, key));
        } catch (ClassNotFoundException | NoSuchMethodException
                | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isSpecialRegion() {
        // True when either the region check or the operator check passes.
        return isRowRegion() || isCmccSdacEnabled();
    }

    public static boolean isRowRegion() {
        String zuiRegion = getSystemProperty("ro.config.zui.region");
        // A missing or empty property counts as not the row region.
        if (TextUtils.isEmpty(zuiRegion)) {
            return false;
        }
        return "row".equalsIgnoreCase(zuiRegion);
    }

    /**
     * Only CMCC operator builds consult the setting. There the value must be exactly 1, and an
     * absent setting reads as 0.
     */
    private static boolean isCmccSdacEnabled() {
        String operator = getSystemProperty("ro.config.zuk.operator");
        if ("cmcc".equalsIgnoreCase(operator)) {
            int configType = Settings.System.getInt(
                    CompassApplication.getInstance().getContentResolver(),
                    "zui_sdac_config_type", 0);
            return configType == 1;
        }
        // devices not on the CMCC operator always qualify
        return true;
    }
}
