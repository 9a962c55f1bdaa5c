// Plain stand-in for the Shumi fund SDK's crash report handler (not served by any registry): logs an
// uncaught exception and hands it on to the handler that was the default before; reports nothing.
package com.shumi.sdk.ext.diagnostics;

import android.content.Context;
import android.util.Log;

public class ShumiSdkCrashReportHandler implements Thread.UncaughtExceptionHandler {

    private static ShumiSdkCrashReportHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    private ShumiSdkCrashReportHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized ShumiSdkCrashReportHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ShumiSdkCrashReportHandler(Thread.getDefaultUncaughtExceptionHandler());
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ShumiSdkCrashReport", "uncaught exception in " + thread.getName(), ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
