/*
 * Shows one navigator tab as a title, an optional cover image and a dropdown arrow inside a
 * content view whose background marks selection. setData stores the KindJson and updateKindJson
 * redraws from it; TabNavigatorAdapter also calls updateKindJson after a sub-tab is picked.
 * Selection styling changes only through onSelected and onDeselected. isDark must be set before
 * onDeselected runs, because it picks that method's palette.
 */
package com.global.live.ui.indicator

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.net.json.KindJson
import com.global.live.widget.WebImageView
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class TabTitleView @JvmOverloads constructor(context: Context) : FrameLayout(context, null),
    IMeasurablePagerTitleView {
    private var tv_title: TextView? = null
    private var wiv_cover: WebImageView? = null
    private var ll_content: View? = null

    var iv_countries_arrow: ImageView? = null
    var selectedColor = 0
    var normalColor = 0
    @JvmField
    var isDark = false
    /**
     * Kept public so the adapter can read and replace selectTab, then call updateKindJson.
     */
    var kindJson: KindJson? = null
    fun setData(kindJson: KindJson) {
        this.kindJson = kindJson
        updateKindJson()
    }

    fun updateKindJson() {
        // Sub type 4 with a sub list shows the currently selected sub-tab instead of the tab itself
        if (kindJson?.sub_type == 4 && kindJson != null && !kindJson?.sub_list.isNullOrEmpty()) {
            val selectTab = kindJson?.selectTab
            wiv_cover?.visibility = VISIBLE
            wiv_cover?.setImageURI(selectTab?.url)
            iv_countries_arrow?.visibility = VISIBLE
            tv_title?.text = selectTab?.name ?: ""
        } else {
            tv_title?.text = kindJson?.name ?: ""
            // Outside that case, an empty or null url hides the cover; the arrow's visibility is
            // left as it was.
            if (TextUtils.isEmpty(kindJson?.url)) {
                wiv_cover?.visibility = GONE
            } else {
                wiv_cover?.visibility = VISIBLE
                wiv_cover?.setImageURI(kindJson?.url)
            }
        }

    }

    override fun onSelected(index: Int, totalCount: Int) {
        // All styling runs inside tv_title?.run, so the background and arrow also stay unchanged
        // if tv_title was not found.
        tv_title?.run {
            setTextColor(resources.getColor(R.color.live_white))
            ll_content?.setBackgroundResource(R.drawable.bg_gradient_tab_select)
            iv_countries_arrow?.setImageResource(R.drawable.ic_countries_tab_arrow_up)
        }

    }

    override fun onDeselected(index: Int, totalCount: Int) {
        tv_title?.run {

            // Dark mode keeps white text with the up arrow, while light mode switches to the CT_1
            // colour and the black arrow.
            if (isDark) {
                setTextColor(resources.getColor(R.color.live_white))
                ll_content?.setBackgroundResource(R.drawable.bg_radius25_cb_12)
                iv_countries_arrow?.setImageResource(R.drawable.ic_countries_tab_arrow_up)
            } else {
                setTextColor(resources.getColor(R.color.CT_1))
                ll_content?.setBackgroundResource(R.drawable.bg_radius25_cg)
                iv_countries_arrow?.setImageResource(R.drawable.ic_countries_tab_arrow_black_up)
            }


        }
    }

    /**
     * Left empty, so colours jump between states instead of blending during a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    /**
     * Reports the whole view's bounds, padding included, as the content area the indicator
     * measures against.
     */
    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun getContentRight(): Int {
        return right
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    /**
     * Runs after the property initializers above, so the found views are not overwritten by their
     * null defaults. It must stay below those declarations.
     */
    init {
        inflate(context, R.layout.view_indicator_tab_title, this)
        tv_title = findViewById(R.id.tv_title)
        tv_title?.setTextColor(resources.getColor(R.color.CT_1))
        wiv_cover = findViewById(R.id.wiv_cover)
        ll_content = findViewById(R.id.ll_content)
        iv_countries_arrow = findViewById(R.id.iv_countries_arrow)
    }
}
