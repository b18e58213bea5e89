package com.global.live.widget.fillet.base;

import android.view.View;

/**
 * Corner radii of a fillet view. drawRadius is a mask of the BORDER_ corners (15 = all four);
 * a uniform radius wins over the per-corner ones. radii holds the x/y pairs clockwise from the
 * top-left corner, as Path.addRoundRect takes them.
 */
public abstract class BaseFilletViewModel implements FilletViewImp {
    public static final int BORDER_TOP_LEFT = 1;
    public static final int BORDER_TOP_RIGHT = 2;
    public static final int BORDER_BOTTOM_RIGHT = 4;
    public static final int BORDER_BOTTOM_LEFT = 8;

    protected final View view;
    protected final float[] radii = new float[8];
    private float radius;
    private int radiusMatch;
    private int drawRadius = 15;
    private float radiusLeftTop;
    private float radiusLeftBottom;
    private float radiusRightTop;
    private float radiusRightBottom;

    public BaseFilletViewModel(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public float[] getRadii() {
        return radii;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        setRadii();
    }

    public int getRadiusMatch() {
        return radiusMatch;
    }

    /** 1: half the height, 2: half the width; applied now if the view is laid out. */
    public void setRadiusMatch(int radiusMatch) {
        this.radiusMatch = radiusMatch;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            onSizeChanged(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
        }
        view.invalidate();
    }

    /** true: the corners are half the height (a pill), false: the set radius. */
    public void setRadiusMatch(boolean match) {
        setRadiusMatch(match ? 1 : 0);
    }

    public int getDrawRadius() {
        return drawRadius;
    }

    public void setDrawRadius(int drawRadius) {
        this.drawRadius = drawRadius;
        setRadii();
    }

    public float getRadiusLeftTop() {
        return radiusLeftTop;
    }

    public void setRadiusLeftTop(float radiusLeftTop) {
        this.radiusLeftTop = radiusLeftTop;
    }

    public float getRadiusLeftBottom() {
        return radiusLeftBottom;
    }

    public void setRadiusLeftBottom(float radiusLeftBottom) {
        this.radiusLeftBottom = radiusLeftBottom;
    }

    public float getRadiusRightTop() {
        return radiusRightTop;
    }

    public void setRadiusRightTop(float radiusRightTop) {
        this.radiusRightTop = radiusRightTop;
    }

    public float getRadiusRightBottom() {
        return radiusRightBottom;
    }

    public void setRadiusRightBottom(float radiusRightBottom) {
        this.radiusRightBottom = radiusRightBottom;
    }

    /** Rebuilds radii from the radius, the corner radii and the drawRadius mask. */
    public void setRadii() {
        setCorner(0, BORDER_TOP_LEFT, radiusLeftTop);
        setCorner(2, BORDER_TOP_RIGHT, radiusRightTop);
        setCorner(4, BORDER_BOTTOM_RIGHT, radiusRightBottom);
        setCorner(6, BORDER_BOTTOM_LEFT, radiusLeftBottom);
        view.invalidate();
    }

    private void setCorner(int index, int border, float cornerRadius) {
        float r = (drawRadius & border) == 0 ? 0f : (radius > 0f ? radius : cornerRadius);
        radii[index] = r;
        radii[index + 1] = r;
    }
}
