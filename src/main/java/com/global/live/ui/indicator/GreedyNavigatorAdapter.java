/*
 * Builds the tab titles and underline for a ViewPager2-backed navigator, with one
 * ChipActivityIndicatorTitleView per string in the given list. Each title view reads its selected
 * state from the registered pager only when it is built. setCrumbCount and changeTitleTxt call
 * notifyDataSetChanged so the navigator rebuilds the views with the new state. A title click moves
 * the pager and reports to the registered IndicatorBack; when isCanLeave is false, only the
 * callback runs.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.global.live.utils.UIUtils;
import com.global.live.app.R;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.HashMap;
import java.util.List;

public class GreedyNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private int count;
    private ViewPager2 mViewPager;
    /**
     * Crumb counts are keyed by title text, not by position, so renaming a tab with changeTitleTxt
     * hides its old count: the lookup in getTitleView uses the new title.
     */
    private HashMap<String, Integer> crumbData = new HashMap<>();

    private IndicatorBack indicatorBack;
    /**
     * When false, a title click leaves the current page alone but still reaches indicatorClick, so
     * the receiver decides whether to switch.
     */
    public boolean isCanLeave = true;

    /**
     * The tab count is fixed here from the list size; later additions or removals on the same list
     * are not reflected by getCount. A null or empty list gives zero tabs.
     */
    public GreedyNavigatorAdapter(List<String> titles) {
        if (titles != null && titles.size() != 0) {
            count = titles.size();
            this.titles = titles;
        } else {
            count = 0;
        }
    }

    public void registerViewPager(ViewPager2 viewPager2) {
        mViewPager = viewPager2;
    }

    public void registerInterface(IndicatorBack indicatorB) {
        indicatorBack = indicatorB;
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
        ChipActivityIndicatorTitleView titleView = new ChipActivityIndicatorTitleView(context);

        titleView.setText(titles.get(index));
        // With no pager registered, every tab is built deselected.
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
                // The pager is moved first and the callback is told afterwards; both steps are
                // skipped quietly when their target is not registered.
                if (isCanLeave) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                    if (indicatorBack != null) {
                        indicatorBack.indicatorClick(index);
                    }
                } else {
                    if (indicatorBack != null) {
                        indicatorBack.indicatorClick(index);
                    }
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
        indicator.setColorRes(R.color.live_white);
        // The 3dp line height is reused as the corner radius, which rounds the ends of the
        // 16dp-wide line.
        float lineHeigh = UIUtils.dpToPx(3);
        indicator.setLineWidth(UIUtils.dpToPx(16));
        indicator.setLineHeight(lineHeigh);
        indicator.setRoundRadius(lineHeigh);
        return indicator;
    }

    public void setCrumbCount(String tag, int count) {
        crumbData.put(tag, count);
        notifyDataSetChanged();
    }

    /**
     * Writes into the same list object passed to the constructor, so the caller's list changes
     * too. An index at or above the size is ignored.
     */
    public void changeTitleTxt(int index, String title) {
        if (index < titles.size()) {
            titles.set(index, title);
            notifyDataSetChanged();
        }
    }

    public interface IndicatorBack {
        void indicatorClick(int index);
    }
}
