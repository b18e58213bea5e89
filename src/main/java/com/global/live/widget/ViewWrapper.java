/*
 * Exposes a view's layout height and top margin as get/set pairs. Each setter writes into the
 * view's layout params and sets them back so the view lays out again.
 */
package com.global.live.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view's layout height and top margin as properties, for animators and scroll effects.
 */
public class ViewWrapper {
    private final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public int getTrueHeight() {
        // This is the requested height, so it can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
        // than a pixel size.
        return view.getLayoutParams().height;
    }

    public void setTrueHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public int getMarginTop() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
    }

    public void setMarginTop(int marginTop) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without margin params, the margin reads as 0 and writes are dropped.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = marginTop;
            view.setLayoutParams(params);
        }
    }
}
