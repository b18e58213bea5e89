package com.global.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a blurred copy of the part of another view (setBlurredView) that lies under it: the view
 * is drawn at 1/downsampleFactor size, box-blurred by blurRadius (in those small pixels), scaled
 * back up and covered with the overlay colour.
 */
public class BlurringView extends View {
    private View blurredView;
    private int downsampleFactor = 1;
    private int blurRadius = 1;
    private int overlayColor = Color.TRANSPARENT;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    public void setDownsampleFactor(int factor) {
        downsampleFactor = Math.max(1, factor);
        bitmap = null;
        invalidate();
    }

    public void setBlurRadius(int radius) {
        blurRadius = Math.max(0, radius);
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || getWidth() == 0 || getHeight() == 0) {
            canvas.drawColor(overlayColor);
            return;
        }
        int w = Math.max(1, getWidth() / downsampleFactor);
        int h = Math.max(1, getHeight() / downsampleFactor);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmapCanvas.save();
        // The part of blurredView under this view, at the small scale.
        bitmapCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
        bitmapCanvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
        blurredView.draw(bitmapCanvas);
        bitmapCanvas.restore();
        boxBlur(bitmap, blurRadius);
        canvas.save();
        canvas.scale(downsampleFactor, downsampleFactor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        canvas.drawColor(overlayColor);
    }

    /** One horizontal and one vertical pass of a box blur over the bitmap's pixels. */
    static void boxBlur(Bitmap bitmap, int radius) {
        if (radius <= 0) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurPass(pixels, out, w, h, radius, 1, w);
        blurPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Blurs each of `lines` lines of `length` pixels; step moves along a line, lineStep to the next. */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
