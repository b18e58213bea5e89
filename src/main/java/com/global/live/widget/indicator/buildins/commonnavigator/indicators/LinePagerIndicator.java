/*
 * Draws one rounded bar whose left and right edges are interpolated between two tabs' PositionData
 * as the pager scrolls. Each pager callback recomputes the bar from the stored positions list and
 * invalidates; onDraw only paints it. Until positions arrive through onPositionDataProvide, the
 * callbacks do nothing and nothing is drawn.
 */
package com.global.live.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A rounded line under the selected tab that slides with the pager. Mode 0 spans the tab,
 * 1 its content, 2 a fixed lineWidth centred on the tab; yOffset lifts it from the bottom.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * The colour is set only by setColorRes; before that call the paint keeps Paint's default
     * black.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar in this view's coordinates. It is recomputed on each scroll callback and stays empty
     * until the first one.
     */
    private final RectF rect = new RectF();
    private List<PositionData> positions;
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3dp high and, for MODE_EXACTLY, 10dp wide, converted with the screen
        // density; at density 2 that is 6px by 20px.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Colour of the line, as a colour resource. */
    public void setColorRes(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative width, as before any scroll callback, draws nothing.
        if (rect.width() > 0) {
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }
    }

    private float left(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.contentLeft;
            case MODE_EXACTLY:
                // For example, a tab from 100 to 300 has its centre at 200, so with lineWidth 20
                // the bar runs from 190 to 210.
                return p.horizontalCenter() - lineWidth / 2f;
            // Any mode other than 1 or 2 spans the whole tab.
            default:
                return p.left;
        }
    }

    private float right(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.contentRight;
            case MODE_EXACTLY:
                return p.horizontalCenter() + lineWidth / 2f;
            default:
                return p.right;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the list, so on the last tab from and to are the same entry
        // and the bar stays where it is.
        PositionData from = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData to = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        // A linear blend: from a left edge of 0 toward one of 200 at offset 0.25 gives 50. The
        // right edge blends the same way, so the width changes between tabs of different widths.
        float l = left(from) + (left(to) - left(from)) * positionOffset;
        float r = right(from) + (right(to) - right(from)) * positionOffset;
        // The bar's bottom sits yOffset above this view's bottom, and its top lies lineHeight
        // higher.
        float bottom = getHeight() - yOffset;
        rect.set(l, bottom - lineHeight, r, bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selection snaps the bar onto the tab with no interpolation.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the caller's list itself, so later refills of that list show up on the next
        // callback.
        positions = dataList;
    }
}
