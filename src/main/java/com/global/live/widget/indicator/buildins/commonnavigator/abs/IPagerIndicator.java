package com.global.live.widget.indicator.buildins.commonnavigator.abs;

import com.global.live.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the tabs: given where each tab lies, it follows the pager.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
