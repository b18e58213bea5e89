package com.global.live.ui.indicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.global.base.json.live.EmojiTabJson;
import com.global.live.utils.UIUtils;
import com.global.live.widget.WebImageView;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Big emoji tab: the tab's icon (tab_url) in a 44x34dp cell. The line indicator drawn behind the
 * cell marks the selected tab, so selection changes nothing here.
 */
public class BigEmojiIndicatorTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private final WebImageView ivTab;

    public BigEmojiIndicatorTitleView(Context context) {
        super(context, null);
        ivTab = new WebImageView(context);
        int padding = UIUtils.dpToPx(5);
        ivTab.setPadding(padding, padding, padding, padding);
        addView(ivTab, new LayoutParams(UIUtils.dpToPx(44), UIUtils.dpToPx(34), Gravity.CENTER));
        setPadding(UIUtils.dpToPx(3), 0, UIUtils.dpToPx(3), 0);
    }

    public void setData(EmojiTabJson data) {
        ivTab.setImageURI(data == null ? null : data.getTab_url());
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /** The content is the icon cell, so the highlight lies under it. */
    @Override
    public int getContentLeft() {
        return getLeft() + ivTab.getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop() + ivTab.getTop();
    }

    @Override
    public int getContentRight() {
        return getLeft() + ivTab.getRight();
    }

    @Override
    public int getContentBottom() {
        return getTop() + ivTab.getBottom();
    }
}
