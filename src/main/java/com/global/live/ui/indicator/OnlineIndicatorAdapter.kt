/*
 * Supplies CommonNavigator with one SimplePagerTitleView per title and a line indicator, linked to
 * a ViewPager2 through registerViewPager. The titles list is held by reference, so new text shows
 * only once the strip is rebuilt. The indicator's colour lives in indicatorColorRes, which
 * getIndicator reads on every build.
 */
package com.global.live.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.global.live.app.R
import com.global.live.utils.UIUtils
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab strip of the room's online lists. The titles are read on every rebuild, so a caller that
 * rewrites them (with counts) calls notifyDataSetChanged. setIndicatorBGColor sets the line's colour.
 */
class OnlineIndicatorAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {
    /**
     * Read for the starting tab and written on tap; without it every tab starts deselected and
     * taps are ignored.
     */
    private var viewPager: ViewPager2? = null
    /**
     * A colour resource id, not a colour value; CM until setIndicatorBGColor changes it.
     */
    private var indicatorColorRes = R.color.CM

    fun registerViewPager(viewPager: ViewPager2?) {
        this.viewPager = viewPager
    }

    fun setIndicatorBGColor(colorRes: Int) {
        indicatorColorRes = colorRes
        // Makes the navigator rebuild its views, so getIndicator runs again with the new colour.
        notifyDataSetChanged()
    }

    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = SimplePagerTitleView(context)
        view.text = titles[index]
        view.textSize = 15f
        view.normalColor = ContextCompat.getColor(context, R.color.CT_3)
        view.selectedColor = ContextCompat.getColor(context, R.color.CT_1)
        // Only the starting colour of the new tab; the navigator handles later changes as the
        // pager scrolls.
        if (viewPager?.currentItem == index) view.onSelected(index, count) else view.onDeselected(index, count)
        // Sets currentItem on the ViewPager2; a null pager turns the tap into a no-op.
        view.setOnClickListener { viewPager?.currentItem = index }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // Inflated without a parent; the navigator attaches it.
        val indicator = LayoutInflater.from(context).inflate(R.layout.view_indicator_line, null, false) as LinePagerIndicator
        // MODE_EXACTLY keeps the line at the 12dp lineWidth rather than the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColorRes(indicatorColorRes)
        indicator.lineWidth = UIUtils.dpToPx(12f).toFloat()
        indicator.lineHeight = UIUtils.dpToPx(4f).toFloat()
        // A radius equal to the 4dp height rounds the ends.
        indicator.roundRadius = indicator.lineHeight
        return indicator
    }
}
