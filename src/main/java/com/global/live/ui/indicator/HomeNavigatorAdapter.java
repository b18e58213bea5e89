/*
 * Feeds a common navigator with one HomeIndicatorTitleView per title string and a line indicator
 * underneath. A tab is styled as selected when the registered ViewPager's current item equals its
 * index, and tapping a tab moves that pager to it. The public dark field is copied into each title
 * view when the view is created, so it must be set before the navigator builds its titles. If no
 * pager is registered by then, every tab starts deselected and clicks do nothing.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.global.live.R;
import com.global.live.utils.UIUtils;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

public class HomeNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager mViewPager;
    private int count;
    public int dark = 0;

    public HomeNavigatorAdapter(List<String> titles) {
        // A null or empty list gives a count of 0 and leaves titles null, so there is no valid
        // index for getTitleView.
        if (titles == null || titles.size() == 0) {
            count = 0;
        } else {
            count = titles.size();
           this.titles = titles;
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
        HomeIndicatorTitleView titleView = new HomeIndicatorTitleView(context);
        titleView.dark = dark;
        // The 16dp side padding lies inside the tab, so it widens both the click area and the
        // bounds reported for the indicator.
        titleView.setPadding(UIUtils.dpToPx(16), 0, UIUtils.dpToPx(16), 0);
        titleView.setText(titles.get(index));

        // A freshly built tab is styled immediately to match the pager's current page.
        if (mViewPager != null && mViewPager.getCurrentItem() == index) {
            titleView.onSelected(index, getCount());
        } else {
            titleView.onDeselected(index, getCount());
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once unregisterViewPager has run, taps are ignored instead of failing.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Inflated without a parent, so the navigator attaches it itself.
        LinePagerIndicator indicator = (LinePagerIndicator) LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false);
        indicator.setMode(2);
        indicator.setColorRes(R.color.CM);

        // dpToPx(0f) gives 0, so the line height and corner radius are both zero, while the line
        // width is 12dp.
        float height = UIUtils.dpToPx(0f);
        indicator.setLineWidth(UIUtils.dpToPx(12f));
        indicator.setLineHeight(height);
        indicator.setRoundRadius(height);

        return indicator;
    }
}
