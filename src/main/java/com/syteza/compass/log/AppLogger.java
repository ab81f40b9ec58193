/*
 * Routes every app log line through Log.println, choosing the priority from a flag and joining the
 * message parts. For example, log(tag, "a", "b") prints "ab" at info level.
 */
package com.syteza.compass.log;

import android.util.Log;

/**
 * Writes the app's log lines to Android's log, the message parts joined without separators.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, String... messages) {
        log(tag, false, messages);
    }

    /**
     * error true writes at error level, false at info level.
     */
    public static void log(String tag, boolean error, String... messages) {
        // The separator is empty, so the parts must carry their own spaces; log("T", "x=", "5")
        // prints "x=5".
        Log.println(error ? Log.ERROR : Log.INFO, tag, String.join("", messages));
    }

    /**
     * Debug level; error true raises it to error level.
     */
    public static void logDebug(String tag, boolean error, String... messages) {
        Log.println(error ? Log.ERROR : Log.DEBUG, tag, String.join("", messages));
    }
}
