/*
 * A centred, single-line text tab that switches between two text colours on selection and reports
 * the box its text occupies. onSelected and onDeselected only set the colour, and onLeave and
 * onEnter do nothing, so the colour changes at selection rather than gradually. The content edges
 * measure the text with the view's paint and centre that box on the view, which a content-wrapping
 * indicator uses.
 */
package com.global.live.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A text tab in normalColor, or selectedColor while selected.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    private int selectedColor;
    private int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of horizontal padding, 20px at density 2, keeps neighbouring titles apart.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal colour is applied at once, while selectedColor waits for onSelected.
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int textWidth() {
        Rect bound = new Rect();
        // Null text is measured as an empty string, which gives a width of 0.
        String text = getText() == null ? "" : getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    @Override
    public int getContentLeft() {
        // For example, a tab at left 100 with width 200 and text 80 wide gives 100 + 100 - 40 =
        // 160 here and 260 on the right.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        // The content height is the font's top-to-bottom extent, centred on the view's vertical
        // middle in the same way as the width.
        return getTop() + getHeight() / 2 - (int) (getPaint().getFontMetrics().bottom - getPaint().getFontMetrics().top) / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + (int) (getPaint().getFontMetrics().bottom - getPaint().getFontMetrics().top) / 2;
    }
}
