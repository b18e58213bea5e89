package com.solvevio.components.log;

import android.util.Log;

/** Log lines under the "ZLog" tag, or the caller's, to android.util.Log. */
public final class ZLog {
    private static final String TAG = "ZLog";

    private ZLog() {
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, getStackTraceString(throwable));
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
