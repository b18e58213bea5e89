package com.solvevio.components.log;

import android.util.Log;

/** Short log calls of the app's modules, to android.util.Log; a Throwable is logged with its trace. */
public final class Z {
    private static final String TAG = "Z";

    private Z() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable throwable) {
        Log.d(tag, Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, Log.getStackTraceString(throwable));
    }

    /** An exception that was caught and is only recorded. */
    public static void catchException(Throwable throwable) {
        Log.w(TAG, Log.getStackTraceString(throwable));
    }
}
