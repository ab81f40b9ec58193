/*
 * Chains in front of an existing uncaught-exception handler. It records the throwable's class name
 * and message as a crash event with value 0 through the tracker, then passes the same thread and
 * throwable on unchanged.
 */
package com.syteza.xlog.sdk;

/**
 * Records an uncaught exception as a "crash" event through the tracker, then hands it on to the
 * handler that was the default before, which usually ends the process.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final ExAnalyticsTracker tracker;
    private final Thread.UncaughtExceptionHandler previous;

    CrashHandler(ExAnalyticsTracker tracker, Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so this argument is never
        // null.
        tracker.trackEvent("crash", throwable.getClass().getName(), String.valueOf(throwable.getMessage()), 0);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
