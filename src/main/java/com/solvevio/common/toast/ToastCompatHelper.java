package com.solvevio.common.toast;

import android.content.Context;
import android.widget.Toast;

/** Makes the app's toasts. */
public final class ToastCompatHelper {
    private ToastCompatHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
