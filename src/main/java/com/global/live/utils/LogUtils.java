/*
 * Thin wrappers over android.util.Log at the debug, info, error, verbose and warning levels, each
 * level with four overloads, and every one returns at once unless the static DEBUG flag is true.
 * The plain overloads use the fixed tag "TAG" or a tag the caller passes. The Object overloads
 * derive the tag from the source object through getTag, turn the message object into text, and
 * append the calling code's location, which getFunctionName finds by scanning the current stack
 * trace.
 */
package com.global.live.utils;

import android.util.Log;

/**
 * Log is disabled by default; output is written only while {@link #DEBUG} is set.
 */
public class LogUtils {

    /**
     * Tag used by the single-argument overloads.
     */
    private static final String TAG = "TAG";
    /**
     * log flag
     */
    private static boolean DEBUG;

    // normal
    public static void d(String message) {
        if (!DEBUG) {
            return;
        }
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, message, tr);
    }

    // generate classname;
    public static void d(Object sourceObject, Object messageObject) {
        if (!DEBUG) {
            return;
        }
        String tag = getTag(sourceObject);
        // With DEBUG on, d(this, 42) inside class Foo logs "42----Thread:main, at ..." under tag
        // "Foo". A null message, or one whose toString returns null, logs as "null".
        String message = messageObject == null || messageObject.toString() == null ? "null" : messageObject
                .toString();

        // Only the Object overloads add the location, so they are the costly ones: each call
        // builds a full stack trace.
        message = getMsgFormat(message);
        Log.d(tag, message);
    }

    // normal
    public static void i(String message) {
        if (!DEBUG) {
            return;
        }
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.i(tag, message);
    }

    public static void i(String tag, String message, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.i(tag, message, tr);
    }

    // generate classname;
    public static void i(Object sourceObject, Object messageObject) {
        if (!DEBUG) {
            return;
        }
        String tag = getTag(sourceObject);
        String message = messageObject == null || messageObject.toString() == null ? "null" : messageObject
                .toString();
        message = getMsgFormat(message);
        Log.i(tag, message);
    }

    // normal
    public static void e(String message) {
        if (!DEBUG) {
            return;
        }
        Log.e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, message, tr);
    }

    // generate classname;
    public static void e(Object sourceObject, Object messageObject) {
        if (!DEBUG) {
            return;
        }
        String tag = getTag(sourceObject);
        String message = messageObject == null || messageObject.toString() == null ? "null" : messageObject
                .toString();
        message = getMsgFormat(message);
        Log.e(tag, message);
    }

    // normal
    public static void v(String message) {
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, message);
    }

    public static void v(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, message);
    }

    public static void v(String tag, String message, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, message, tr);
    }

    // generate classname;
    public static void v(Object sourceObject, Object messageObject) {
        if (!DEBUG) {
            return;
        }
        String tag = getTag(sourceObject);
        String message = messageObject == null || messageObject.toString() == null ? "null" : messageObject
                .toString();
        message = getMsgFormat(message);
        Log.v(tag, message);
    }

    // normal
    public static void w(String message) {
        if (!DEBUG) {
            return;
        }
        Log.w(TAG, message);
    }

    public static void w(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.w(tag, message, tr);
    }

    // generate classname;
    public static void w(Object sourceObject, Object messageObject) {
        if (!DEBUG) {
            return;
        }
        String tag = getTag(sourceObject);
        String message = messageObject == null || messageObject.toString() == null ? "null" : messageObject
                .toString();
        message = getMsgFormat(message);
        Log.w(tag, message);
    }

    // ---------------------------------------- get info
    // -------------------------------------

    private static String getTag(Object sourceObject) {
        // A String is used as the tag itself, a Class gives its simple name, and any other object
        // gives its runtime class's simple name. Both getTag(Foo.class) and getTag(new Foo())
        // yield "Foo".
        return sourceObject instanceof String ? (String) sourceObject : (sourceObject instanceof Class ? ((Class<?>) sourceObject)
                .getSimpleName() : sourceObject.getClass().getSimpleName());
    }

    private static String getFunctionName() {
        String functionName = null;
        StackTraceElement[] sts = null;
        try {
            sts = Thread.currentThread().getStackTrace();
            if (sts == null) {
                return null;
            }
            for (StackTraceElement st : sts) {
                // Skipping native frames and Thread frames drops the runtime's own frames at the
                // top of the trace, which come from getStackTrace itself.
                if (st.isNativeMethod()) {
                    continue;
                }
                if (st.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                // LogUtils frames are skipped too, so the reported location does not depend on how
                // many helper methods sit between the caller and this scan.
                if (st.getClassName().equals(LogUtils.class.getName())) {
                    continue;
                }
                functionName = "Thread:" + Thread.currentThread().getName() + ", at " + st.getClassName() + "."
                        + st.getMethodName() + "(" + st.getFileName() + ":" + st.getLineNumber() + ")";
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return functionName;
    }

    private static String getMsgFormat(String message) {
        // A null location is appended as the text "null" after the fixed "----" separator.
        return message + "----" + getFunctionName();
    }

}
