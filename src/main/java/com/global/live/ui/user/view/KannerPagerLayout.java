/*
 * Shows a full-size, center-cropped web image with a blurring strip laid over its top edge. The
 * strip is as tall as the status bar plus 44dp and starts hidden. Both views are public, so
 * callers can show the strip or reach the image directly. setImageURI loads the image that the
 * strip blurs.
 */
package com.global.live.ui.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.compat.statusbar.StatusBarHeightUtil;
import com.global.live.utils.UIUtils;
import com.global.live.widget.BlurringView;
import com.global.live.widget.WebImageView;

public class KannerPagerLayout extends FrameLayout {
    public KannerPagerLayout(Context context) {
        this(context, null);
    }

    public KannerPagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KannerPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WebImageView imageView;

    private void init() {
        imageView = new WebImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurring_view = new BlurringView(getContext());
        blurring_view.setDownsampleFactor(10);
        blurring_view.setBlurRadius(25);
        blurring_view.setOverlayColor(Color.TRANSPARENT);
        blurring_view.setVisibility(GONE);
        // The strip covers only the bar area at the top rather than the whole image, so only that
        // part of the picture shows blurred.
        int barHeight = StatusBarHeightUtil.getStatusBarHeight(getContext()) + UIUtils.dpToPx(44.0F);
        blurring_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        addView(imageView);
        // The blurring view is added after the image, so FrameLayout draws it on top of the image.
        addView(blurring_view);
        // This is linked after both views are added, so the strip blurs the image that lies
        // beneath it.
        blurring_view.setBlurredView(imageView);
    }

    public BlurringView blurring_view;

    public void setImageURI(String uri) {
        imageView.setImageURI(uri);
    }
}
