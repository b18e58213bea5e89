// Stand-in for Tencent Mars xlog (its file appender is native): writes each line to android.util.Log; open, flush and close have no file to act on.
package com.tencent.mars.xlog;

public class Log {
    private static Xlog logImp;
    private static boolean consoleOpen = true;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
    }

    public static void appenderFlush() {
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void appenderClose() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
