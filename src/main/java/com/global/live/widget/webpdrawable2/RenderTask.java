/*
 * Renders the next animation frame of a WebPDrawable into its shared bitmap, then asks the main
 * thread to redraw. Decoding runs under the lock on the drawable's WebPImage, which shutdown and
 * isRecycled also take, so rendering and recycling cannot overlap. Afterwards it advances the
 * frame index and records when the next frame is due; the drawable's draw reads that time to
 * schedule the next run.
 */
package com.global.live.widget.webpdrawable2;

import android.os.SystemClock;

import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.solvevio.components.log.Z;
import com.solvevio.util.ExceptionUtils;

class RenderTask extends SafeRunnable {
    private static final String tag = "RenderTask";

    RenderTask(WebPDrawable webPDrawable) {
        super(webPDrawable);
    }

    @Override
    public void doWork() {
        long nextRenderDelay = 0L;
        synchronized (mWebPDrawable.mWebPImage) {
            // A drawable whose load failed has a null buffer and counts as recycled, so it returns
            // here.
            if (mWebPDrawable.isRecycled()) return;
            AnimatedImageFrame frame = mWebPDrawable.mWebPImage.getFrame(mWebPDrawable.mNextFrameIndex);
            int frameWidth = frame.getWidth();
            int frameHeight = frame.getHeight();
            nextRenderDelay = frame.getDurationMs(); //该帧播放时间，毫秒
            try {
                frame.renderFrame(frameWidth, frameHeight, mWebPDrawable.mBuffer);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Z.e(tag, ExceptionUtils.stackWrapper(throwable));
            } finally {
                if (frame != null) {
                    frame.dispose();
                }
            }
            mWebPDrawable.mNextFrameIndex += 1;
            // Wraps around to loop the animation, e.g. with 10 frames index 9 becomes 10, then 0.
            mWebPDrawable.mNextFrameIndex = mWebPDrawable.mNextFrameIndex % mWebPDrawable.getNumberOfFrames();
        }
        // A negative frame duration stops the animation: Long.MIN_VALUE tells draw not to schedule
        // another frame.
        if (nextRenderDelay >= 0) {
            mWebPDrawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + nextRenderDelay;
        } else {
            mWebPDrawable.mNextFrameRenderTime = Long.MIN_VALUE;
            mWebPDrawable.mIsRunning = false;
        }
        // Request a redraw on the main thread if visible
        if (mWebPDrawable.isVisible() && !mWebPDrawable.mInvalidationHandler.hasMessages(InvalidationHandler.MSG_TYPE_INVALIDATION)) {
            // A time of 0 is already past, so the message is handled as soon as the main looper
            // reaches it.
            mWebPDrawable.mInvalidationHandler.sendEmptyMessageAtTime(InvalidationHandler.MSG_TYPE_INVALIDATION, 0);
        }
    }
}
