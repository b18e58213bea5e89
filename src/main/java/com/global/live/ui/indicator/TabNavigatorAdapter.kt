/*
 * Builds the tab strip for a ViewPager-driven navigator, turning each KindJson in titles into a
 * TabTitleView. Each title view starts selected or deselected according to the registered pager's
 * current item. Tapping another tab moves the pager; tapping the current tab, when it has a
 * selected sub-tab, opens a SelectCountriesSheet. The choice from that sheet is written back into
 * the KindJson, redrawn and passed to showTab. registerViewPager must be called before titles are
 * built, since without a pager every tab starts deselected and taps do nothing.
 */
package com.global.live.ui.indicator

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.global.live.R
import com.global.live.ui.home.sheet.SelectCountriesSheet
import com.global.live.ui.live.net.json.KindJson
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter(
    var titles: MutableList<KindJson>?,
    var showTab: ((position: Int, select: KindJson, two: KindJson) -> Unit)?
) : CommonNavigatorAdapter() {
    private var mViewPager: ViewPager? = null
    private val crumbData = HashMap<String, Int>()
    /**
     * Copied into each title view when it is created, so changing it afterwards only affects views
     * built later.
     */
    var isDark = false

    fun registerViewPager(viewPager: ViewPager?) {
        mViewPager = viewPager
    }

    fun unregisterViewPager() {
        mViewPager = null
    }

    /**
     * Set once in init to the size of titles when it is non-empty, else 0; later edits to titles
     * do not change how many tabs are built.
     */
    private var count = 0
    override fun getCount(): Int {
        return count
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = TabTitleView(context)
        view.isDark = isDark
        // Puts the 16 dp gap on the end side in right-to-left layouts and on the start side
        // otherwise.
        if (RtlUtils.isRtl()) {
            view.setPaddingRelative(0, 0, UIUtils.dpToPx(16f), 0)
        } else {
            view.setPaddingRelative(UIUtils.dpToPx(16f), 0, 0, 0)
        }
        // Relies on titles being non-null here, which holds whenever count is above 0.
        view.setData(titles!![index])
        if (mViewPager != null) {
            if (mViewPager!!.currentItem == index) {
                view.onSelected(index, getCount())
            } else {
                view.onDeselected(index, getCount())
            }
        } else {
            view.onDeselected(index, getCount())
        }
        // A tap only acts while a pager is registered.
        view.setOnClickListener {
            mViewPager?.let {
                if (index != it.currentItem) {
                    it.currentItem = index
                } else {
                    // Tapping the already selected tab opens the sub-tab picker
                    if (view.kindJson?.selectTab != null) {
                        // The title view's context must be an Activity for this cast, and sub_list
                        // must be non-null once selectTab is set.
                        SelectCountriesSheet(
                            context as Activity,
                            view.kindJson!!.sub_list!!,
                            view.kindJson?.selectTab!!,
                            { it, two ->
                                view.kindJson?.selectTab = it
                                // Redraws the tab from the updated selectTab before showTab is
                                // told about the new index, selection and second value.
                                view.updateKindJson()
                                showTab?.invoke(index, it, two)
                            }
                        ).apply {
                            // The arrow is flipped while the sheet is open and reset in dismiss.
                            view.iv_countries_arrow?.rotationX = 180f
                            showOption()
                            setOnSheetDismissListener(object :
                                BaseParentSheet.OnSheetDismissListener {
                                override fun dismiss() {
                                    view.iv_countries_arrow?.rotationX = 0f
                                }

                                override fun startDismiss() {

                                }

                                override fun cancel() {

                                }
                            })
                        }
                    }
                }
            }
        }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LayoutInflater
            .from(context)
            .inflate(R.layout.view_indicator_line, null, false) as LinePagerIndicator
        linePagerIndicator.mode = 2
        linePagerIndicator.setColorRes(R.color.CM)
        // A 0 dp height gives the line no thickness, and the corner radius reuses the same value.
        val lineHeight = UIUtils.dpToPx(0f).toFloat()
        // At a 16 dp width, a device where dpToPx(16f) gives 48 draws a 48 px line.
        linePagerIndicator.lineWidth = UIUtils.dpToPx(16f).toFloat()
        linePagerIndicator.lineHeight = lineHeight
        linePagerIndicator.roundRadius = lineHeight
        return linePagerIndicator
    }

    init {
        titles?.let {
            if (it.isNotEmpty()) {
                count = titles!!.size
            }
        }

    }
}
