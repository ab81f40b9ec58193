/*
 * Reads and writes typed values in the private shared preferences file compass_pref. savePressure
 * stores one Pressure reading under three keys that the typed getters can read back, and each
 * getter returns its default when the key is missing.
 */
package com.syteza.compass.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syteza.compass.model.Pressure;

public class PrefsHelper {

    /**
     * Reading a key that was stored with another type throws ClassCastException, so use the getter
     * that matches how the key was written.
     */
    public static int getIntPref(Context context, String key, int defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("compass_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defValue);
    }

    public static float getFloatPref(Context context, String key, float defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("compass_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defValue);
    }

    public static long getLongPref(Context context, String key, long defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("compass_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defValue);
    }

    public static void savePressure(Context context, Pressure pressure) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("compass_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat("key_p0", pressure.pressure);
        edit.putLong("key_p0_time_millis", pressure.time);
        edit.putInt("key_p0_from", pressure.from);
        // commit writes synchronously on the calling thread; its boolean success result is
        // ignored.
        edit.commit();
    }

}
