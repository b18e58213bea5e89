package com.solvevio.common.toast;

import android.content.Context;
import android.widget.Toast;

/** Makes the app's toasts; setGravity chains, so a toast can be placed and shown in one line. */
public final class ToastCompatHelper {
    private final Toast toast;

    private ToastCompatHelper(Toast toast) {
        this.toast = toast;
    }

    public static ToastCompatHelper makeText(Context context, CharSequence text, int duration) {
        return new ToastCompatHelper(Toast.makeText(context, text, duration));
    }

    public ToastCompatHelper setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }
}
