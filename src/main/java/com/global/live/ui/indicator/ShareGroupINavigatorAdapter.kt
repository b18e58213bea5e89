/*
 * Builds the share sheets' tabs from ShareTypeJson entries, one per type, titled with the entry's
 * name. registerViewPager links the ViewPager2 that decides which tab starts selected and which
 * each tap moves; it must be set before the navigator builds its views. The list is held by
 * reference and read again on every rebuild, so a tab's position matches its index in shareTypes.
 */
package com.global.live.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.live.ShareTypeJson
import com.global.live.app.R
import com.global.live.utils.UIUtils
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab strip of the share sheets: one tab per share type, titled with its name; a tap switches
 * the page.
 */
class ShareGroupINavigatorAdapter(private val shareTypes: List<ShareTypeJson>) : CommonNavigatorAdapter() {
    /**
     * Used only for the current item and for tap navigation; no listener is registered here.
     */
    private var viewPager: ViewPager2? = null

    fun registerViewPager(viewPager: ViewPager2?) {
        this.viewPager = viewPager
    }

    override fun getCount() = shareTypes.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = SimplePagerTitleView(context)
        // The tab's index is both the share type's position in the list and the page it selects.
        view.text = shareTypes[index].name
        view.textSize = 15f
        view.normalColor = ContextCompat.getColor(context, R.color.CT_3)
        view.selectedColor = ContextCompat.getColor(context, R.color.CT_1)
        // Only the initial colouring of the new tab; later changes come from the navigator.
        if (viewPager?.currentItem == index) view.onSelected(index, count) else view.onDeselected(index, count)
        // A tap without a registered pager does nothing.
        view.setOnClickListener { viewPager?.currentItem = index }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // Inflated with no parent; the navigator adds the indicator to its own layout.
        val indicator = LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false) as LinePagerIndicator
        // MODE_EXACTLY keeps the line at a fixed 12dp, whatever the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColorRes(R.color.CM)
        indicator.lineWidth = UIUtils.dpToPx(12f).toFloat()
        indicator.lineHeight = UIUtils.dpToPx(4f).toFloat()
        // Using the 4dp height as the radius rounds the line's ends.
        indicator.roundRadius = indicator.lineHeight
        return indicator
    }
}
