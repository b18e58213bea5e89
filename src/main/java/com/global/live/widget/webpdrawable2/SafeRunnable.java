package com.global.live.widget.webpdrawable2;

/**
 * A task on the render executor for one drawable; a failure in doWork does not kill the executor
 * thread.
 */
abstract class SafeRunnable implements Runnable {
    final WebPDrawable mWebPDrawable;

    SafeRunnable(WebPDrawable webPDrawable) {
        mWebPDrawable = webPDrawable;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
