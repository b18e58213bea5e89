/*
 * A SimplePagerTitleView with 15sp text and a colour pair that subclasses choose through the
 * protected constructor. setCrumbCount stores the count and invalidates. onDraw first lets the
 * superclass draw the text, then paints a red circle with the white count over the text's top
 * right corner.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.global.live.utils.UIUtils;
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.global.resource.R;

/**
 * Text tab (CT_1 selected, CT_3 otherwise) with a crumb count: a count above 0 shows as a red
 * badge at the top end of the text.
 */
public class PaddingIndicatorTitleView extends SimplePagerTitleView {
    /**
     * The badge's fill and its digits are painted separately so they can have different colours;
     * both are set up once in the constructor.
     */
    private final Paint crumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crumbTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so no badge is drawn until setCrumbCount is given a positive value.
     */
    private int crumbCount;

    public PaddingIndicatorTitleView(Context context) {
        this(context, R.color.CT_1, R.color.CT_3);
    }

    /**
     * Shared by all constructors; the two ids are colour resources, resolved here to colour
     * values.
     */
    protected PaddingIndicatorTitleView(Context context, int selectedColorRes, int normalColorRes) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setSelectedColor(ContextCompat.getColor(context, selectedColorRes));
        setNormalColor(ContextCompat.getColor(context, normalColorRes));
        crumbPaint.setColor(ContextCompat.getColor(context, R.color.live_red));
        crumbTextPaint.setColor(ContextCompat.getColor(context, R.color.live_white));
        crumbTextPaint.setTextSize(UIUtils.dpToPxF(9));
        // Centre alignment makes drawText's x the middle of the digits, so the x below is the
        // circle's centre.
        crumbTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 or less hides the badge. */
    public void setCrumbCount(int count) {
        crumbCount = count;
        // Forces a redraw so the new count shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of 0 or less draws the plain text only.
        if (crumbCount <= 0) {
            return;
        }
        float radius = UIUtils.dpToPxF(7);
        // getContentRight is in parent coordinates, hence the getLeft; the centre sits one radius
        // past the text's right edge but no closer than one radius to the view's edge, e.g. radius
        // 14px, width 200, text right 150 gives min(186, 164) = 164.
        float cx = Math.min(getWidth() - radius, getContentRight() - getLeft() + radius);
        // Aligned with the text's top, but at least one radius down so the circle is not clipped,
        // e.g. a text top of 4px gives 14.
        float cy = Math.max(radius, getContentTop() - getTop());
        canvas.drawCircle(cx, cy, radius, crumbPaint);
        Paint.FontMetrics fm = crumbTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the digits, e.g.
        // ascent -10 and descent 3 put the baseline 3.5px below cy. The count is not capped, so
        // 100 is drawn as all three digits.
        canvas.drawText(String.valueOf(crumbCount), cx, cy - (fm.ascent + fm.descent) / 2, crumbTextPaint);
    }
}
