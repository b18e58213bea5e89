/*
 * Supplies a tab strip of plain text titles. Each string becomes a MemberLikeIndicatorTitleView,
 * the tab matching the registered ViewPager2's current page starts selected, and a click moves
 * that pager to the tab. A short rounded line indicator sits under the strip. Without a registered
 * pager, tabs still render, but all start deselected and clicks do nothing.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.global.live.utils.UIUtils;
import com.global.live.room.R;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.HashMap;
import java.util.List;

public class MemberLikeNavigatorAdapter extends CommonNavigatorAdapter {

    private HashMap<String, Integer> crumbData = new HashMap<>();
    private ViewPager2 mViewPager;
    private int count;
    private List<String> titles;

    /**
     * The count is taken once here and no method updates it, so adding items to the list later
     * does not add tabs. A null list leaves titles null with a count of 0.
     */
    public MemberLikeNavigatorAdapter(List<String> titles){
        if(titles == null || titles.size()==0){
            count = 0;
        }else{
            count = titles.size();
            this.titles = titles;
        }
    }

    public void registerViewPager(ViewPager2 viewPager){
        mViewPager = viewPager;
    }
    public void unregisterViewPager(){
        mViewPager = null;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        MemberLikeIndicatorTitleView simplePagerTitleView = new MemberLikeIndicatorTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        if(mViewPager !=null && mViewPager.getCurrentItem() == index){
            simplePagerTitleView.onSelected(index, getCount());
        }else{
            simplePagerTitleView.onDeselected(index, getCount());
        }

        simplePagerTitleView.setOnClickListener(view -> {
            if(mViewPager !=null){
                mViewPager.setCurrentItem(index)  ;
            }

        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = (LinePagerIndicator) LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false);
        indicator.setMode(2);
        indicator.setColorRes(com.global.resource.R.color.CB);
        // The line is 16 dp wide and 3 dp high, with a radius equal to its height, so both ends
        // are round.
        float lineheight = UIUtils.dpToPx(3);
        indicator.setLineWidth(UIUtils.dpToPx(16));
        indicator.setLineHeight(lineheight);
        indicator.setRoundRadius(lineheight);
        return indicator;
    }

}
