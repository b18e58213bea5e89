/*
 * Supplies a tab strip of game tabs, building each TabData into a GameRushIndicatorTitleView with
 * its title, images, countdown data and red dot. A click clears that tab's red dot by writing the
 * flag back into the shared TabData, then moves the registered ViewPager2 only when isCanLeave is
 * true. The IndicatorBack listener hears every click either way. getIndicator returns null, so no
 * indicator object is supplied.
 */
package com.global.live.ui.indicator;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.global.base.json.live.LiveToolFunctionJson;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

public class RushNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * The fields are package-private and mutable; the adapter changes title and redDot after
     * construction, and the next rebuild picks up the new values.
     */
    public static class TabData {
        String title;
        boolean redDot;
        String tabIcon,tabBg;
        LiveToolFunctionJson toolsData;

        public TabData(String title, boolean redDot,String tabIcon,String tabBg,LiveToolFunctionJson data) {
            this.title = title;
            this.redDot = redDot;
            this.tabIcon = tabIcon;
            this.tabBg = tabBg;
            this.toolsData = data;
        }
    }

    private ViewPager2 mViewPager;
    private int count;
    private List<TabData> titles;
    private IndicatorBack indicatorBack;

    /**
     * When false, a click still clears the red dot and reaches the listener but leaves the pager
     * on its page, so the listener decides what happens next.
     */
    public boolean isCanLeave = true;

    public RushNavigatorAdapter(List<TabData> titles){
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

    public void registerInterface(IndicatorBack back) {
        indicatorBack = back;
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
        GameRushIndicatorTitleView simplePagerTitleView = new GameRushIndicatorTitleView(context);
        TabData tabdata = titles.get(index);
        simplePagerTitleView.setToolsData(tabdata.toolsData);
        simplePagerTitleView.setText(tabdata.title);
        simplePagerTitleView.setTabImage(tabdata.tabIcon,tabdata.tabBg);
        simplePagerTitleView.showRedDot(tabdata.redDot);
        if(mViewPager !=null && mViewPager.getCurrentItem() == index){
            simplePagerTitleView.onSelected(index, getCount());
        }else{
            simplePagerTitleView.onDeselected(index, getCount());
        }

        simplePagerTitleView.setOnClickListener(view -> {
            // Clearing redDot on the stored TabData, not just on the view, keeps the dot hidden
            // when the tabs are rebuilt later.
            TabData data = titles.get(index);
            data.redDot = false;
            simplePagerTitleView.showRedDot(data.redDot);
            if (isCanLeave) {
                if(mViewPager !=null){
                    mViewPager.setCurrentItem(index)  ;
                }
                if (indicatorBack != null) {
                    indicatorBack.indicatorClick(index);
                }
            } else {
                if (indicatorBack != null) {
                    indicatorBack.indicatorClick(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    /**
     * Changes the title inside the existing TabData, and the set call stores that same object
     * back. An index at or past the size is ignored.
     */
    public void changeTitleTxt(int index,String title){
        if(index<titles.size()){
            TabData data = titles.get(index);
            data.title = title;
            titles.set(index,data);
            notifyDataSetChanged();
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface IndicatorBack {
        void indicatorClick(int index);
    }

}
