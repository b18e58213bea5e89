/*
 * Builds the tab titles and underline for a classic ViewPager navigator, using one
 * PaddingIndicatorTitleView per title and a 12dp-by-4dp rounded line in the CM color. Tab clicks
 * only move the registered pager; there is no click callback and no flag to block switching. Crumb
 * counts and title edits call notifyDataSetChanged, so the tabs are rebuilt with the current
 * selection and counts.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.global.live.utils.UIUtils;
import com.global.live.app.R;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.HashMap;
import java.util.List;

public class PaddingNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private int count;
    private ViewPager mViewPager;
    /**
     * Keyed by title string, so a count stays attached to the text and not to the tab index.
     */
    private HashMap<String, Integer> crumbData = new HashMap<>();

    /**
     * The count is taken once from the list size; a null or empty list yields zero tabs, and later
     * size changes are not seen.
     */
    public PaddingNavigatorAdapter(List<String> titles) {
        if (titles != null && titles.size() != 0) {
            count = titles.size();
            this.titles = titles;
        }
        else {
            count = 0;
        }
    }

    public void registerViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public void unregisterViewPager() {
        mViewPager = null;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        PaddingIndicatorTitleView titleView = new PaddingIndicatorTitleView(context);

        titleView.setText(titles.get(index));
        // Selection is read from the pager only at build time, and every tab is deselected when no
        // pager is registered.
        if (mViewPager != null && mViewPager.getCurrentItem() == index) {
            titleView.onSelected(index, getCount());
        } else {
            titleView.onDeselected(index, getCount());
        }
        Integer count = crumbData.get(titles.get(index));
        if (count != null) {
            titleView.setCrumbCount(count);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once unregisterViewPager has run, clicks do nothing.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        //设置tab下面的indicator
        LinePagerIndicator indicator = (LinePagerIndicator) LayoutInflater.from(context).inflate(
                R.layout.view_indicator_line, null, false);
        indicator.setMode(2);
        indicator.setColorRes(R.color.CM);
        // The 4dp height also serves as the round radius, fully rounding the 12dp line.
        float lineHeigh = UIUtils.dpToPx(4);
        indicator.setLineWidth(UIUtils.dpToPx(12));
        indicator.setLineHeight(lineHeigh);
        indicator.setRoundRadius(lineHeigh);
        return indicator;
    }

    public void setCrumbCount(String tag, int count) {
        crumbData.put(tag, count);
        notifyDataSetChanged();
    }

    /**
     * Mutates the caller's list in place. A crumb count set under the old title is no longer shown
     * after the rename.
     */
    public void changeTitleTxt(int index, String title) {
        if (index < titles.size()) {
            titles.set(index, title);
            notifyDataSetChanged();
        }
    }

}
