/*
 * Keeps one shared tracker that records app events as rows in a content provider. initialize
 * remembers the caller's context and identifying strings, then uses shared preferences to keep a
 * random session id per key and a visit counter that rises on every call. Each trackEvent copies
 * those values and its own arguments into a row and inserts it. setAutoCaughtException wraps the
 * current default uncaught-exception handler in a CrashHandler. Events use whatever fields are
 * currently set, so initialize should come first.
 */
package com.syteza.xlog.sdk;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.util.Log;

import com.syteza.xlog.util.XlogLogger;

import java.security.SecureRandom;
import java.util.Map;

@SuppressLint("NewApi")
public class ExAnalyticsTracker {
    /**
     * Created on the first getInstance call and returned from then on.
     */
    private static ExAnalyticsTracker _inst = null;
    private Context context = null;
    private int visit = 0;
    private int session = 0;
    private String key = "";
    private String vn = "";
    private String channel = "";
    private int vc = 0;

    private Map<String, Boolean> extraflags = null;


    /**
     * Returns -1 without touching any state if context, key, vn or channel is null, and 0
     * otherwise; vc is not checked.
     */
    private int startSession(Context context, String key, String vn, int vc, String channel) {
        if (context == null || key == null || vn == null || channel == null) {
            XlogLogger.log("ExAnalyticsTracker","context " + context + " key " + key + " vn " + vn + " channel " + channel);
            return -1;
        }

        this.context = context;

        this.key = key;
        this.vn = vn;
        this.channel = channel;
        this.vc = vc;
        XlogLogger.log("ExAnalyticsTracker","initialize SDK Verion 1.0.0.1079");


        Context prefsContext = null;
        String prefsName = "";

        // From Android O, when per-user or default-key storage encryption is active, the
        // preferences live in device-protected storage under a separate file name, which can be
        // read before the user unlocks the device. Otherwise the caller's context and the other
        // file name are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DevicePolicyManager dm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            int encryption_status = dm.getStorageEncryptionStatus();
            Log.d("ExAnalyticsTracker", "encryption_status: "+encryption_status);
            if (encryption_status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER || encryption_status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY) {
                Log.d("ExAnalyticsTracker", "encryption_status ENCRYPTION_STATUS_ACTIVE_PER_USER");
                // Only the local parameter is replaced here; this.context keeps what the caller
                // passed.
                context = context.getApplicationContext();
                prefsContext = context.createDeviceProtectedStorageContext();
                prefsName = "ExAnalyticsTrackerConfigNew";
            }else{
                prefsContext = this.context;
                prefsName = "ExAnalyticsTrackerConfig";
            }
        }else{
            prefsContext = this.context;
            prefsName = "ExAnalyticsTrackerConfig";
        }

        SharedPreferences sp = prefsContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Both preference keys carry the tracker key as a suffix, so each key keeps its own
        // counters.
        int visitCount = sp.getInt("visit" + this.key, 0);
        int sessionId = sp.getInt("session_id" + this.key, 0);
            // A stored 0 means there is no session yet, so a new id is drawn and written at once
            // with commit, which writes synchronously.
            if (sessionId == 0) {
                SecureRandom rd = new SecureRandom();
                // The mask clears the sign bit, giving 0 to 2147483647. A draw of 0 leaves no id
                // and would be replaced on the next call.
                sessionId = rd.nextInt() & 0x7FFFFFFF;
                sp.edit().putInt("session_id" + this.key, sessionId).commit();
                this.session = sessionId;
                // a new session restarts the visit count
                visitCount = 0;
            } else {
                this.session = sessionId;
            }

            // Each call adds one, so the first visit of a new session is 1 and the next initialize
            // gives 2.
            visitCount++;
            this.visit = visitCount;
            sp.edit().putInt("visit" + this.key, visitCount).commit();
            return 0;
     }

    public static ExAnalyticsTracker getInstance() {
        if (_inst == null) {
            _inst = new ExAnalyticsTracker();
        }
        return _inst;
    }

    public void destroy(Context context) {
        if (context == null) {
            return;
        }

        XlogLogger.log("ExAnalyticsTracker","destroy");
    }


    public int initialize(Context context, String key, String vn, int vc, String channel) {
        return startSession(context, key, vn, vc, channel);
    }


    /**
     * The previous default handler is passed to CrashHandler rather than dropped.
     */
    public void setAutoCaughtException() {
        // save the current handler
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // add our handler
        Thread.setDefaultUncaughtExceptionHandler(
                new
                        CrashHandler(this, currentHandler));
    }


    /**
     * Relies on the fields set by initialize. Before that, context is null, and the resulting
     * NullPointerException is caught, so the call returns -1. Any insert failure is logged and
     * also returns -1.
     */
    public int trackEvent(String category, String action, String label, int value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("KEY", this.key);
        contentValues.put("CHANNEL", this.channel);
        contentValues.put("VN", this.vn);
        contentValues.put("VC", this.vc);
        contentValues.put("SESSION", this.session);
        contentValues.put("VISIT", this.visit);
        contentValues.put("CATEGORY", category);
        contentValues.put("ACTION", action);
        contentValues.put("LABEL", label);
        contentValues.put("VALUE", value);

        try {
            context.getContentResolver().insert(
                    XlogColumns.CONTENT_URI, contentValues);
            return 0;
        } catch (Exception e) {
            Log.e("ExAnalyticsTracker", "Insert Error " + e.getMessage());
            return -1;
        }
    }

    /**
     * Fills five parameter key and value columns from slots 0 to 4 of param. param is read before
     * the try block, so a failure there is not turned into -1.
     */
    public int trackEvent(String category, String action, String label, int value, ParamMap param) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("KEY", this.key);
        contentValues.put("CHANNEL", this.channel);
        contentValues.put("VN", this.vn);
        contentValues.put("VC", this.vc);
        contentValues.put("SESSION", this.session);
        contentValues.put("VISIT", this.visit);
        contentValues.put("CATEGORY", category);
        contentValues.put("ACTION", action);
        contentValues.put("LABEL", label);
        contentValues.put("VALUE", value);
        contentValues.put("PARAMK1", param.getKey(0));
        contentValues.put("PARAMK2", param.getKey(1));
        contentValues.put("PARAMK3", param.getKey(2));
        contentValues.put("PARAMK4", param.getKey(3));
        contentValues.put("PARAMK5", param.getKey(4));
        contentValues.put("PARAMV1", param.getValue(0));
        contentValues.put("PARAMV2", param.getValue(1));
        contentValues.put("PARAMV3", param.getValue(2));
        contentValues.put("PARAMV4", param.getValue(3));
        contentValues.put("PARAMV5", param.getValue(4));

        try {
            context.getContentResolver().insert(
                    XlogColumns.CONTENT_URI, contentValues);
            return 0;
        } catch (Exception e) {
            Log.e("ExAnalyticsTracker", "Insert Error " + e.getMessage());
            return -1;
        }
    }

    public int trackPause(Context context) {
        return 0;
    }

    public int trackResume(Context context) {
        return 0;
    }

    /**
     * URIs of the provider table; every trackEvent inserts into CONTENT_URI.
     */
    public static final class XlogColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://my.xlog/xlog");
        public static final Uri CONTENT_URI_WITH_ID = Uri.parse("content://my.xlog/xlog/#");
    }

}
