/*
 * Animated WebP drawable that decodes one frame at a time into a single ARGB bitmap and stretches
 * it over its bounds. The constructor loads a file or asset into a native WebPImage and renders
 * the first frame synchronously. Animation is driven by draw: each draw paints the buffer and,
 * while running with a next-frame time set, schedules RenderTask on the shared render executor for
 * the remaining delay. RenderTask renders, sets the next time and posts an invalidation, which
 * leads to the next draw. The WebPImage object is the lock shared by rendering, recycling and
 * isRecycled.
 */
package com.global.live.widget.webpdrawable2;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.animated.webp.WebPImage;
import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.global.base.common.fresco.FrescoHelper;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.components.log.Z;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WebPDrawable extends Drawable {
    private static final String tag = "WebPDrawable";
    /**
     * Not null: after a failed load an empty WebPImage takes its place, so synchronized blocks
     * always have a monitor to lock.
     */
    final WebPImage mWebPImage;
    /**
     * Written by RenderTask and read by draw; null when loading failed, which isRecycled and
     * isBadDrawable report.
     */
    final Bitmap mBuffer;
    /**
     * Paint used to draw on a Canvas
     */
    protected final Paint mPaint;
    private final RenderTask mRenderTask;
    /**
     * Source rectangle.
     * <p>
     * Used to define what part of the bitmap to draw.
     */
    private final Rect mSrcRect;
    /**
     * Destination rectangle.
     * <p>
     * Used to define where to draw the bitmap on the canvas.
     */
    private final Rect mDstRect;
    /**
     * The shared singleton executor, so every WebPDrawable renders on the same thread.
     */
    final ScheduledThreadPoolExecutor mExecutor;
    /**
     * Index of the next frame to be rendered
     */
    int mNextFrameIndex;
    /**
     * Scheduled future for the current frame that is being rendered, null if not decoding
     */
    ScheduledFuture<?> mRenderTaskSchedule;
    final InvalidationHandler mInvalidationHandler;
    /**
     * Starts true, so a loaded drawable animates from its first draw; volatile because the render
     * thread can clear it when it reads a negative frame duration.
     */
    volatile boolean mIsRunning = true;
    private ColorStateList mTint;
    private PorterDuffColorFilter mTintFilter;
    private PorterDuff.Mode mTintMode;
    /**
     * Records whether the animation was running when the drawable was hidden, so showing it again
     * resumes only in that case.
     */
    private boolean mRestoreRunning = false;
    /**
     * Uptime at which the next frame is due; Long.MIN_VALUE means no frame is waiting to be
     * scheduled.
     */
    long mNextFrameRenderTime = Long.MIN_VALUE;

    private int mScaledWidth = 0;
    private int mScaledHeight = 0;

    public WebPDrawable(String filePath) {
        this(filePath, false);
    }

    public WebPDrawable(String filePath, boolean fromAsset) {
        this.mDstRect = new Rect();
        this.mPaint = new Paint(6);
        this.mRenderTask = new RenderTask(this);
        this.mExecutor = WebPRenderingExecutor.getInstance();
        // Null here means the stream could not be read.
        WebPImage webpImage = createWebPImage(filePath, fromAsset);
        if (webpImage == null) {
            mBuffer = null;
            mWebPImage = new WebPImage();
        } else {
            mWebPImage = webpImage;
            mScaledWidth = mWebPImage.getWidth();
            mScaledHeight = mWebPImage.getHeight();
            mBuffer = Bitmap.createBitmap(mScaledWidth, mScaledHeight, Bitmap.Config.ARGB_8888);
        }
        // After a failed load this is an empty 0x0 rectangle and nothing is drawn.
        mSrcRect = new Rect(0, 0, mScaledWidth, mScaledHeight);
        // Created before the first doWork, which may post an invalidation through it.
        mInvalidationHandler = new InvalidationHandler(this);
        // Renders the first frame on the constructing thread so the first draw has content; it
        // also moves the index to 1 and sets the first next-frame time.
        mRenderTask.doWork();
    }

    /**
     * Copies the whole stream into a pooled native buffer and builds the WebPImage from that
     * memory. Only IOException is caught and turned into null; other exceptions reach the
     * constructor's caller.
     */
    private WebPImage createWebPImage(String filePath, boolean fromAsset) {
        InputStream inputStream = null;
        try {
            if (fromAsset) {
                inputStream = BaseApplication.getAppContext().getAssets().open(filePath);
            } else {
                File file = new File(filePath);
                inputStream = new FileInputStream(file);
            }
            PoolFactory poolFactory = FrescoHelper.getPoolFactory();
            CloseableReference<PooledByteBuffer> reference = null;
            try {
                PooledByteBufferFactory factory = poolFactory.getPooledByteBufferFactory();

                PooledByteBuffer byteBuffer = factory.newByteBuffer(inputStream);
                reference = CloseableReference.of(byteBuffer);
                final EncodedImage encodedImage = new EncodedImage(reference);
                CloseableReference<PooledByteBuffer> byteBufferRef = encodedImage.getByteBufferRef();
                EncodedImage.closeSafely(encodedImage);
                try {
                    Preconditions.checkNotNull(byteBufferRef);
                    PooledByteBuffer pooledByteBuffer0 = byteBufferRef.get();

                    return WebPImage.createFromNativeMemory(pooledByteBuffer0.getNativePtr(), pooledByteBuffer0.size(), ImageDecodeOptions.defaults());
                } finally {
                    // byteBufferRef is released only after createFromNativeMemory returns, so the
                    // native memory stays referenced while the image is built.
                    CloseableReference.closeSafely(byteBufferRef);
                }
            } finally {
                // Runs on every path, releasing the stream and the first buffer reference even
                // when decoding throws.
                Closeables.closeQuietly(inputStream);
                CloseableReference.closeSafely(reference);
            }
        } catch (IOException e) {
            Z.e(tag, "e = " + e);
        }
        return null;
    }

    public void recycle() {
        shutdown();
    }

    /**
     * Releases the native WebP image and the frame buffer.
     */
    private void shutdown() {
        // Clearing the flag and pending redraws first stops new frames from being scheduled;
        // dispose and recycle then wait on the lock, so a frame being rendered finishes first.
        mIsRunning = false;
        mInvalidationHandler.removeMessages(InvalidationHandler.MSG_TYPE_INVALIDATION);
        synchronized (mWebPImage) {
            try {
                mWebPImage.dispose();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (mBuffer != null) {
                mBuffer.recycle();
            }
        }
    }


    /**
     * Returns true if this WebPDrawable has no frame buffer or has been
     * recycled via a call to {@link #recycle()}.
     */
    public boolean isRecycled() {
        // Locked so it cannot see the buffer halfway through shutdown.
        synchronized (mWebPImage) {
            return (mBuffer == null) || mBuffer.isRecycled();
        }
    }

    /*
     * Drawable methods
     */

    @Override
    public int getIntrinsicHeight() {
        return mScaledHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mScaledWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Any alpha below 255 or a buffer with an alpha channel reports TRANSLUCENT, otherwise
        // OPAQUE.
        if (mPaint.getAlpha() < 255 || mBuffer == null || mBuffer.hasAlpha()) {
            return PixelFormat.TRANSLUCENT;
        } else {
            return PixelFormat.OPAQUE;
        }
    }

    /*
     * Animation control methods
     */

    /**
     * Starts the animation.
     * This has no effect if the animation is running.
     */
    public void start() {
        // The check and set happen under the lock so two concurrent starts call startAnimation
        // only once.
        synchronized (this) {
            if (mIsRunning) {
                return;
            }
            mIsRunning = true;
        }
        startAnimation();
    }

    /**
     * Schedules the next frame for rendering
     */
    void startAnimation() {
        // Setting the time to 0 makes the next draw compute a delay of max(0, 0 - now) = 0; the
        // message below triggers that draw.
        mNextFrameRenderTime = 0L;
        mInvalidationHandler.sendEmptyMessageAtTime(InvalidationHandler.MSG_TYPE_INVALIDATION, 0);
    }

    public void reset() {
        // Running on the render executor orders the index reset with RenderTask runs on that
        // thread. start does nothing if already running, but the index is still reset to 0.
        mExecutor.execute(new SafeRunnable(this) {
            @Override
            public void doWork() {
                WebPDrawable.this.mNextFrameIndex = 0;
                WebPDrawable.this.start();
            }
        });
    }

    /**
     * Stops the animation.
     * This has no effect if not running.
     */
    public void stop() {
        synchronized (this) {
            if (!mIsRunning) {
                return;
            }
            mIsRunning = false;
        }
        cancelPendingRenderTask();
    }

    /**
     * Cancels the current pending rendering task, if any.
     */
    private void cancelPendingRenderTask() {
        // cancel(false) lets a frame that is already rendering finish.
        if (mRenderTaskSchedule != null) mRenderTaskSchedule.cancel(false);
        mInvalidationHandler.removeMessages(InvalidationHandler.MSG_TYPE_INVALIDATION);
    }

    /**
     * Indicates whether the animation is currently running.
     */
    public boolean isRunning() {
        return mIsRunning;
    }

    public int getLoopCount() {
        return mWebPImage.getLoopCount();
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "GIF: size: %dx%d, frames: %d", mWebPImage.getWidth(), mWebPImage.getHeight(), mWebPImage.getFrameCount());
    }

    public int getNumberOfFrames() {
        return mWebPImage.getFrameCount();
    }

    public void pause() {
        stop();
    }

    public int getDuration() {
        return mWebPImage.getDuration();
    }

    /*
     * Drawable overridden methods
     */

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The whole buffer is stretched into these bounds, so the drawn size follows the bounds,
        // not the intrinsic size.
        mDstRect.set(bounds);
    }

    @Override
    public void draw(Canvas next) {
        drawCurrentFrame(next); //配置好bounds了绘制就行了,bitmap始终绘制在bounds中
        /**
         * 播放动画,每次draw到这里进行渲染,控制渲染帧率
         */
        if (mIsRunning && mNextFrameRenderTime != Long.MIN_VALUE) {
            // For example, if the next frame is due at 1040 and uptime is 1000, the delay is 40
            // ms; if uptime is already 1100, it is 0.
            long delayMs = Math.max(0, mNextFrameRenderTime - SystemClock.uptimeMillis());
            // Clearing the time means redraws from other causes do not schedule extra renders;
            // only the next RenderTask sets it again.
            mNextFrameRenderTime = Long.MIN_VALUE;
            mExecutor.remove(mRenderTask);
            mRenderTaskSchedule = mExecutor.schedule(mRenderTask, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 绘制动画的当前帧
     *
     * @param canvas Canvas to draw on.
     */
    private void drawCurrentFrame(Canvas canvas) {
        // Skips drawing after a failed load or after recycle.
        if (mBuffer == null || mBuffer.isRecycled()) {
            return;
        }
        boolean clearColorFilter;
        // The tint applies only when no explicit color filter is set. It is removed after drawing
        // so getColorFilter still returns null.
        if (mTintFilter != null && mPaint.getColorFilter() == null) {
            mPaint.setColorFilter(mTintFilter);
            clearColorFilter = true;
        } else {
            clearColorFilter = false;
        }
        canvas.drawBitmap(mBuffer, mSrcRect, mDstRect, mPaint);
        if (clearColorFilter) {
            mPaint.setColorFilter(null);
        }
    }

    public final Paint getPaint() {
        return this.mPaint;
    }


    @Override
    public int getAlpha() {
        return this.mPaint.getAlpha();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        mPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    @Deprecated
    public void setDither(boolean dither) {
        mPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    @Nullable
    public ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }


    public Bitmap getCurrentFrame() {
        // mBuffer is null after a failed load, so callers should check isBadDrawable first.
        Bitmap bitmap = mBuffer.copy(mBuffer.getConfig(), mBuffer.isMutable());
        if (Build.VERSION.SDK_INT >= 12) {
            bitmap.setHasAlpha(mBuffer.hasAlpha());
        }
        return bitmap;
    }

    public boolean isBadDrawable() {
        return mBuffer == null;
    }

    @Nullable
    public Bitmap getCurrentFrameWidthPlay() {
        Bitmap bitmap = mBuffer.copy(mBuffer.getConfig(), mBuffer.isMutable());
        if (bitmap == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 12) {
            bitmap.setHasAlpha(mBuffer.hasAlpha());
        }
        /**
         * 播放动画,每次draw到这里进行渲染
         */
        if (mIsRunning && mNextFrameRenderTime != Long.MIN_VALUE) {
            long delayMs = Math.max(0, mNextFrameRenderTime - SystemClock.uptimeMillis());
            mNextFrameRenderTime = Long.MIN_VALUE;
            mExecutor.remove(mRenderTask);
            mRenderTaskSchedule = mExecutor.schedule(mRenderTask, delayMs, TimeUnit.MILLISECONDS);
        }
        return bitmap;
    }


    /**
     * Returns null unless both a tint list and a mode are set; otherwise it uses the color for the
     * current state, defaulting to transparent.
     */
    private PorterDuffColorFilter updateTintFilter(ColorStateList tint,
                                                   PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        mTint = tint;
        mTintFilter = updateTintFilter(mTint, mTintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        mTintMode = tintMode;
        mTintFilter = updateTintFilter(mTint, mTintMode);
        invalidateSelf();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true after rebuilding the filter makes the new tint get drawn.
        if (mTint != null && mTintMode != null) {
            mTintFilter = updateTintFilter(mTint, mTintMode);
            return true;
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        return super.isStateful() || (mTint != null && mTint.isStateful());
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // changed is true only when visibility actually flips. A restart calls reset, which starts
        // the animation from frame 0.
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (restart) {
                reset();
            }
            // Start animation on visible
            // setVisible might be called multiple times with visible=true
            if (changed && mRestoreRunning) {
                start();
            }
        } else {
            // Stop animation on invisible
            // setVisible might be called multiple times with visible=false
            if (changed && (mRestoreRunning = isRunning())) {
                stop();
            }
        }
        return changed;
    }

}
