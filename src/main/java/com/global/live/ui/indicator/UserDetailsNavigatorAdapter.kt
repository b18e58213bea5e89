/*
 * Builds the title views and the underline indicator that a common navigator draws for a
 * ViewPager's pages. registerViewPager should be called before the titles are built. Each title
 * reads the pager's current item to pick its starting state, and a tap on it writes the pager's
 * current item.
 */
package com.global.live.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.global.live.app.R
import com.global.live.utils.UIUtils
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab strip of the user details pages; a tap switches the page. titleMinWidth (px, 0 = none) gives
 * each title a minimum width when the titles do not stretch.
 */
class UserDetailsNavigatorAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {
    /**
     * Null until registerViewPager is called. With no pager every title starts deselected and taps
     * do nothing.
     */
    private var viewPager: ViewPager? = null
    var titleMinWidth = 0

    fun registerViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = SimplePagerTitleView(context)
        view.text = titles[index]
        view.textSize = 15f
        // This is read only when a title is built, so changing titleMinWidth later affects only
        // titles made after the change.
        view.minWidth = titleMinWidth
        view.normalColor = ContextCompat.getColor(context, R.color.CT_3)
        view.selectedColor = ContextCompat.getColor(context, R.color.CT_1)
        // Gives the title its starting selected or deselected state from the pager's current page,
        // before any scroll callback reaches it.
        if (viewPager?.currentItem == index) view.onSelected(index, count) else view.onDeselected(index, count)
        view.setOnClickListener { viewPager?.currentItem = index }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false) as LinePagerIndicator
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColorRes(R.color.CM)
        indicator.lineWidth = UIUtils.dpToPx(12f).toFloat()
        indicator.lineHeight = UIUtils.dpToPx(4f).toFloat()
        // The corner radius equals the line height (4dp each), which is more than half the height,
        // so both ends of the line are fully rounded.
        indicator.roundRadius = indicator.lineHeight
        return indicator
    }
}
