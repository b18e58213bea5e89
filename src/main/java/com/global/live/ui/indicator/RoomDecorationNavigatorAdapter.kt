/*
 * Supplies a navigator with one title view per tab title plus a line indicator, both tied to a
 * ViewPager2. Each title view shows a new-tag dot from mDotMap, starts selected when its index
 * matches the pager's current item, and moves the pager on click. updateDotMap swaps the dot map
 * and refreshes the navigator.
 */
package com.global.live.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.global.live.ui.live.ext.dp
import com.global.live.room.R
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RoomDecorationNavigatorAdapter(
    titles: List<String>,
    viewPager: ViewPager2
) : CommonNavigatorAdapter() {

    /**
     * A missing key counts as false, so a tab without an entry shows no tag.
     */
    private var mDotMap: Map<Int, Boolean> = emptyMap()
    private var mTitles: List<String>? = titles
    private var mCount = titles.size
    private var mViewPager: ViewPager2? = viewPager

    override fun getCount() = mCount

    /**
     * A new view is built on every call, so the dot and selection state are read fresh each time.
     * With no pager, every tab starts deselected.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = RoomDetailIndicatorTitleView(context)
        titleView.text = mTitles!![index]
        // Dot map keys are 1-based tab positions
        titleView.showNewTag(mDotMap[index + 1] == true)
        if (mViewPager != null) {
            if (mViewPager!!.currentItem == index) {
                titleView.onSelected(index, count)
            } else {
                titleView.onDeselected(index, count)
            }
        } else {
            titleView.onDeselected(index, count)
        }
        titleView.setOnClickListener { mViewPager?.currentItem = index }
        return titleView
    }

    fun updateDotMap(dotMap: Map<Int, Boolean>) {
        mDotMap = dotMap
        // Notifies the base adapter so tags can be redrawn from the new map.
        notifyDataSetChanged()
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LayoutInflater.from(context).inflate(
            R.layout.view_indicator_line,
            null,
            false
        ) as LinePagerIndicator
        indicator.mode = 2
        indicator.setColorRes(com.global.resource.R.color.CM)
        // The same 3dp value gives the line's height and its corner radius, so the 16dp bar has
        // fully rounded ends.
        val radius = 3.dp
        indicator.lineWidth = 16.dp
        indicator.lineHeight = radius
        indicator.roundRadius = radius
        return indicator
    }
}
