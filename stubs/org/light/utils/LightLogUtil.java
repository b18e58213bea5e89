// Stand-in for the log helper of Tencent's beauty-effect engine (native, not served): writes to android.util.Log.
package org.light.utils;

public class LightLogUtil {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
