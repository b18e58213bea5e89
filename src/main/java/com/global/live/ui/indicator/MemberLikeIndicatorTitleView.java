/*
 * Shows one text tab whose color marks selection: onSelected paints the selected color and
 * onDeselected the normal one. Both colors start as two resource colors read in init. The view
 * starts in the selected color until the adapter calls one of those methods. The reported content
 * bounds are the view's own edges.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.global.base.utils.ColorUtils;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.global.resource.R;

public class MemberLikeIndicatorTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    /**
     * Public, so other code can restyle the text directly.
     */
    public AppCompatTextView title;
    public int mSelectedColor;
    public int mNormalColor;

    public MemberLikeIndicatorTitleView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        mSelectedColor = getResources().getColor(R.color.CB);
        mNormalColor = getResources().getColor(R.color.live_white_50);
        inflate(context, com.global.live.app.R.layout.view_memberlike_indicator_title, this);
        title = (AppCompatTextView) findViewById(com.global.live.app.R.id.title);
        title.setTextColor(mSelectedColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if(title!=null){
            title.setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if(title!=null){
            title.setTextColor(mNormalColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * Only stores the color; the text takes it on the next onSelected call, and setNormalColor
     * behaves the same way with onDeselected.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setText(String text){
        if(title!=null){
            title.setText(text);
        }
    }

    /**
     * Passes the fraction with the selected color first and the normal color second to
     * ColorUtils.evaluate, so the result depends on that order. title must already be inflated, as
     * the constructor does through init.
     */
    public void setTextColor(float fraction){
        title.setTextColor(ColorUtils.evaluate(fraction, mSelectedColor,mNormalColor));
    }


}
