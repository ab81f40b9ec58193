/*
 * Sends each SDK message to Log.d under the caller's tag, with no choice of level.
 */
package com.syteza.xlog.util;

import android.util.Log;

/**
 * The analytics SDK's own log lines, at debug level.
 */
public final class XlogLogger {

    private XlogLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
