/*
 * onDraw draws a ring or a pie for progress out of max. Colours, sizes, max, the text flag and the
 * style are read from attributes once, in the constructor. setProgress clamps the value and
 * redraws. One Paint and one RectF are reused for every draw, so each step sets the paint state it
 * needs.
 */
package com.global.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.global.resource.R;

/**
 * A round progress: a ring in roundColor with the done part in roundProgressColor (style 0), or
 * a filled sector (style 1), and the percent in the middle when isShowText / textIsDisplayable.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean showText;
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the dp defaults into px: 12 for the text and 3 for the ring width.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, 0x66FFFFFF);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFFFFFFFF);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, 0xFFFFFFFF);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 12 * density);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 3 * density);
        max = a.getInt(R.styleable.RoundProgressBar_max, 100);
        showText = a.getBoolean(R.styleable.RoundProgressBar_isShowText, false)
                || a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false);
        style = a.getInt(R.styleable.RoundProgressBar_style, 0);
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    /** Progress from 0 to max. */
    public void setProgress(int progress) {
        // Clamps to 0..max. With max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the radius by half the stroke so the ring stays inside the view. A 100 px square
        // with a 6 px ring gives a radius of 47.
        float radius = Math.min(cx, cy) - roundWidth / 2f;
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(roundProgressColor);
        // A max of zero or below draws no arc and avoids dividing by zero. Progress 25 of 100
        // sweeps 90 degrees.
        float sweep = max > 0 ? 360f * progress / max : 0f;
        if (style == 1) {
            paint.setStyle(Paint.Style.FILL);
            // The arc starts at -90, which is the top, and runs clockwise. useCenter true closes
            // it into a filled sector.
            canvas.drawArc(oval, -90f, sweep, true, paint);
        } else {
            canvas.drawArc(oval, -90f, sweep, false, paint);
        }
        if (showText && max > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The percent is an integer rounded down, so 1 of 3 shows 33%.
            String text = (100 * progress / max) + "%";
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres the glyphs on cy.
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
