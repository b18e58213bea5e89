package com.solvevio.util;

import android.util.Log;

/** Exception text helpers. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** The throwable with its stack trace, as text. */
    public static String stackWrapper(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
