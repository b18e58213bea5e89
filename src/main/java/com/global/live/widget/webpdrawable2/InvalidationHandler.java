/*
 * Main-thread handler that turns MSG_TYPE_INVALIDATION messages into invalidateSelf calls on a
 * WebPDrawable. The drawable is held weakly so a queued message does not keep it alive, and
 * messages for a collected or recycled drawable are ignored.
 */
package com.global.live.widget.webpdrawable2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

class InvalidationHandler extends Handler {
    static final int MSG_TYPE_INVALIDATION = -1;
    private final WeakReference<WebPDrawable> mDrawableRef;

    public InvalidationHandler(WebPDrawable webPDrawable) {
        // The main looper means invalidateSelf runs on the UI thread whichever thread posts the
        // message.
        super(Looper.getMainLooper());
        mDrawableRef = new WeakReference<>(webPDrawable);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        WebPDrawable webPDrawable = mDrawableRef.get();
        if (webPDrawable != null && !webPDrawable.isRecycled()) {
            if (msg.what == MSG_TYPE_INVALIDATION) {
                webPDrawable.invalidateSelf();
            }
        }
    }
}
