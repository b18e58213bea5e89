package com.solvevio.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Context helpers. */
public final class ContextCompatExt {
    private ContextCompatExt() {
    }

    /** The activity that the context is or wraps; null when there is none. */
    public static Activity covertContext2Activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
