/*
 * Reads the display cutout from the window's root insets and counts a notch only when the cutout
 * has at least one bounding rectangle.
 */
package com.solvevio.notch;

import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/** Whether the screen has a notch (a display cutout). */
public class NotchCompat {
    private static final NotchCompat INSTANCE = new NotchCompat();

    public static NotchCompat getInstance() {
        return INSTANCE;
    }

    public boolean hasNotchInScreen(Window window) {
        if (window == null) return false;
        View decor = window.getDecorView();
        // getRootWindowInsets is null until the decor view is attached, so a check made too early
        // reports no notch.
        WindowInsets insets = decor.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
