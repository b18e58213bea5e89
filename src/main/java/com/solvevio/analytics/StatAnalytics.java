// Stand-in for the stat (analytics) reporting service: events are written to the log, not sent.
package com.solvevio.analytics;

import android.content.Context;

import com.xl.basic.coreutils.log.XLLog;

import java.util.Map;

/** Records an analytics event: action, object type, source and its data. */
public final class StatAnalytics {
    private static final String TAG = "StatAnalytics";

    private StatAnalytics() {
    }

    public static void event(Context context, String action, String otype, String source, Map<String, ?> data) {
        XLLog.d(TAG, action + " " + otype + " " + source + " " + data);
    }
}
