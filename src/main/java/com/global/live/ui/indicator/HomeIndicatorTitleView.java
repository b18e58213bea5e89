/*
 * A tab title for the home pager navigator: it inflates a layout holding one FakeBoldTextView and
 * restyles it whenever the navigator reports selection changes. A selected title is fake-bold at
 * 24sp and a deselected one is regular at 18sp. The package-visible dark field picks the colour
 * palette and is read inside onSelected and onDeselected, so it has to be set before either of
 * them runs. The content bounds reported to the indicator are the view's own bounds in its parent.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.global.live.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class HomeIndicatorTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private FakeBoldTextView title;

    private int mSelectedColor;
    private int mNormalColor;

    /**
     * Values 1 and 2 choose alternate palettes and any other value uses the default one. Selected
     * titles use CB for both 1 and 2, while deselected titles use CB for 1, live_white_60 for 2
     * and CT_1 otherwise.
     */
    int dark = 0;

    public HomeIndicatorTitleView(Context context) {
        // No attribute set is passed, so the view is built only from code.
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_indicator_home_title, this);
        title = findViewById(R.id.title);
        // The title shows CM_3 until the first selection callback replaces it.
        title.setTextColor(getResources().getColor(R.color.CM_3));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (title != null) {
            title.setFakeBoldText(1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            if (dark == 1 || dark == 2) {
                title.setTextColor(getResources().getColor(R.color.CB));
            } else {
                title.setTextColor(getResources().getColor(R.color.CM_3));
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (title != null) {
            title.setFakeBoldText(0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            if(dark ==1){
                title.setTextColor(getResources().getColor(R.color.CB));
            }else if(dark ==2){
                title.setTextColor(getResources().getColor(R.color.live_white_60));
            }else{
                title.setTextColor(getResources().getColor(R.color.CT_1));
            }
        }
    }

    /**
     * No styling happens during a swipe; the size and colour switch at once when onSelected or
     * onDeselected fires.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    /**
     * getLeft and the other getters are in parent coordinates and include this frame's padding, so
     * the indicator measures the whole tab and not just the text.
     */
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

    /**
     * These stored colours are not used by the styling code, which always takes its colours from
     * resources.
     */
    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 小红点样式
    ///////////////////////////////////////////////////////////////////////////
    public void setCrumbCount(int count) {
    }
}
