/*
 * Reads the display height in pixels from the context's current resource display metrics.
 */
package com.xl.basic.coreutils.android;

import android.content.Context;

/** Screen size in pixels. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
