/*
 * Supplies a tab strip of text titles tied to a classic ViewPager, with an optional numeric badge
 * per tab. Badge counts live in a map keyed by title text: setCrumbCount stores one and rebuilds
 * the tabs, and getTitleView looks each tab's title up in that map. changeTitleTxt edits the
 * shared title list in place and rebuilds as well.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.global.live.utils.UIUtils;
import com.global.live.room.R;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.HashMap;
import java.util.List;

public class PkNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Keyed by title text, so two tabs with the same title share one count, and a count applies
     * only while its tab keeps that title.
     */
    private HashMap<String, Integer> crumbData = new HashMap<>();
    private ViewPager mViewPager;
    private int count;
    private List<String> titles;

    public PkNavigatorAdapter(List<String> titles){
        if(titles == null || titles.size()==0){
            count = 0;
        }else{
            count = titles.size();
            this.titles = titles;
        }
    }

    public void registerViewPager(ViewPager viewPager){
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
        PkIndicatorTitleView simplePagerTitleView = new PkIndicatorTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        if(mViewPager !=null && mViewPager.getCurrentItem() == index){
            simplePagerTitleView.onSelected(index, getCount());
        }else{
            simplePagerTitleView.onDeselected(index, getCount());
        }
        // A tab with no stored count is left as the view created it. This local count hides the
        // field of the same name.
        Integer count = crumbData.get(titles.get(index));
        if(count!=null){
            simplePagerTitleView.setCrumbCount(count);
        }

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mViewPager !=null){
                    mViewPager.setCurrentItem(index)  ;
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = (LinePagerIndicator) LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false);
        indicator.setMode(2);
        indicator.setColorRes(com.global.resource.R.color.CB);
        float lineheight = UIUtils.dpToPx(3);
        indicator.setLineWidth(UIUtils.dpToPx(16));
        indicator.setLineHeight(lineheight);
        indicator.setRoundRadius(lineheight);
        return indicator;
    }

    /**
     * Rebuilds every tab view through notifyDataSetChanged. For example, setCrumbCount("A", 3)
     * makes the tab titled A show 3 on the next build.
     */
    public void setCrumbCount(String title,int count){
        crumbData.put(title,count);
        notifyDataSetChanged();
    }

    /**
     * Writes into the list passed to the constructor, so the caller sees the change, and ignores
     * an index at or past the size. Renaming a tab detaches it from any count stored under its old
     * title.
     */
    public void changeTitleTxt(int index,String title){
        if(index<titles.size()){
            titles.set(index,title);
            notifyDataSetChanged();
        }
    }
}
