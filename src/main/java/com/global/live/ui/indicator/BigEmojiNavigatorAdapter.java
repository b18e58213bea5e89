/*
 * Feeds a tab strip of emoji categories. Each EmojiTabJson in the list becomes a
 * BigEmojiIndicatorTitleView, the tab that matches the registered ViewPager2's current page starts
 * selected, and a click moves that pager to the tab. The count field mirrors the list size and is
 * what getCount reports, so it has to be refreshed together with the list, as setTitle does before
 * notifyDataSetChanged.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.global.base.json.live.EmojiTabJson;
import com.global.live.utils.UIUtils;
import com.global.live.room.R;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

public class BigEmojiNavigatorAdapter extends CommonNavigatorAdapter {

    private ViewPager2 mViewPager;
    private int count;
    private List<EmojiTabJson> titles;
    /**
     * Keeps the last indicator built by getIndicator so callers can adjust it later; it stays null
     * until that method runs.
     */
    public LinePagerIndicator mLinePagerIndicator;

    public BigEmojiNavigatorAdapter(List<EmojiTabJson> titles){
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
        BigEmojiIndicatorTitleView simplePagerTitleView = new BigEmojiIndicatorTitleView(context);
        simplePagerTitleView.setData(titles.get(index));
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
        indicator.setColorRes(com.global.resource.R.color.CL_3);
        indicator.setYOffset(0);
        // The pill is 44 dp wide and 34 dp tall, with a corner radius equal to its height, so both
        // of its ends are fully round.
        float lineheight = UIUtils.dpToPx(34);
        indicator.setLineWidth(UIUtils.dpToPx(44));
        indicator.setLineHeight(lineheight);
        indicator.setRoundRadius(lineheight);
        mLinePagerIndicator = indicator;
        return indicator;
    }

    /**
     * A null or empty list sets the count to 0, so no tab is requested after the rebuild.
     */
    public void setTitle(List<EmojiTabJson> mtitles){
        titles = mtitles;
        if(titles == null || titles.size()==0){
            count = 0;
        }else{
            count = titles.size();
        }
        notifyDataSetChanged();

    }
}
