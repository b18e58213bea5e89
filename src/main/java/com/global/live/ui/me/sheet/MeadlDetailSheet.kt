/*
 * Shows a centered sheet that pages through a list of privilege details in a ViewPager2, with a
 * row of small icons below it that both marks and picks the current page. The init block sizes the
 * pager and the icon row from the screen size, adds one WebImageView per item with arrow images
 * between neighbours, then jumps to the starting position. Each page change goes through
 * onPageSelected into setSmallIcon, which swaps every icon between its selected and plain image;
 * webImageViews must be filled before that runs, because it indexes both lists by the same
 * position.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.global.live.R
import com.global.live.json.BaseDataJson3
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.me.adapter.MedalDetailAdapter
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.StretchedImageView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MeadlDetailSheet(activity: Activity, private val privilegeDetails: BaseDataJson3<PrivilegeDetailJson>) :
    BaseCenterSheet(activity) {
    /**
     * Built on first use in init; the callback passed to the adapter dismisses this sheet.
     */
    private val adapter: MedalDetailAdapter by lazy {
        MedalDetailAdapter(activity, this) {
            dismiss()
        }
    }
    var webImageViews = ArrayList<WebImageView>()
    var smallIconArrow: Int = 0
    var smallIconArrowMargin = 0

    init {
        // Arrow width scales from a 375-wide design with integer division, e.g. a 750 px wide
        // screen gives 23 * 750 / 375 = 46 px.
        smallIconArrow = 23 * UIUtils.getScreenWidth() / 375
        adapter.setData(privilegeDetails.list)
        findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
        // Height is 280 scaled units plus 272/446 of the screen height left after 332 scaled
        // units; on a 375 x 812 screen that is 280 + (812 - 332) * 272 / 446 ≈ 572.7, truncated to
        // 572.
        findViewById<ViewPager2>(R.id.viewpager).layoutParams.height = (280 * UIUtils.getScreenWidth() / 375.0f +
                (UIUtils.getScreenHeight() - 332 * UIUtils.getScreenWidth() / 375.0f) * 272 / 446.0f).toInt()
        // Three or fewer items get a taller icon row and margins around each arrow; longer lists
        // get a 52-unit row and no arrow margin.
        if (privilegeDetails.list.size <= 3) {
            smallIconArrowMargin = 13 * UIUtils.getScreenWidth() / 375
            findViewById<LinearLayout>(R.id.ll_medal_small_icon).layoutParams.height = (64 * UIUtils.getScreenWidth() / 375f).toInt()
        } else {
            smallIconArrowMargin = 0
            findViewById<LinearLayout>(R.id.ll_medal_small_icon).layoutParams.height = (52 * UIUtils.getScreenWidth() / 375f).toInt()
        }
        // Swiping is off, so pages change only through icon taps or setCurrentItem.
        findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewpager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                setSmallIcon(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        // For n items this adds n icons and n - 1 arrows in turn, while webImageViews keeps only
        // the icons so its index matches the list position.
        for (i in 0 until privilegeDetails.list.size) {
            val webImageView = WebImageView(activity)
            webImageView.layoutParams = LinearLayout.LayoutParams(
                -2, -1
            )
            webImageView.setOnClickListener {
                // Captures this icon's index and jumps straight to its page without animation,
                // which then fires onPageSelected.
                findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(i, false)
            }
            webImageView.setAspectRatio(1F)
            findViewById<LinearLayout>(R.id.ll_medal_small_icon).addView(webImageView)
            if (i != privilegeDetails.list.size - 1) {
                val stretchedImageView = StretchedImageView(activity)
                val params = LinearLayout.LayoutParams(
                    smallIconArrow, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = smallIconArrowMargin
                params.marginEnd = smallIconArrowMargin
                stretchedImageView.layoutParams = params
                stretchedImageView.setImageResource(R.drawable.ic_medal_small_icon_arrow)
                findViewById<LinearLayout>(R.id.ll_medal_small_icon).addView(stretchedImageView)
            }
            webImageViews.add(webImageView)
        }
        // pos is used as a page index and an icon index, so it should lie inside the list for one
        // icon to show as selected.
        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(privilegeDetails.pos, false)
        setSmallIcon(privilegeDetails.pos)
        findViewById<LinearLayout>(R.id.layout_sheet_dialog).setOnClickListener {
            if (FastClickUtils.isFastClick()){
                dismiss()
            }
        }
    }

    /**
     * Marks the icon at pos with its selected image and gives every other icon its plain one; a
     * pos outside the list leaves all icons plain.
     */
    fun setSmallIcon(pos: Int) {
        for (i in 0 until webImageViews.size) {
            val webView = webImageViews[i]
            if (i == pos) {
                webView.setImageURI(privilegeDetails.list[i].small_icon_selected)
            } else {
                webView.setImageURI(privilegeDetails.list[i].small_icon)
            }
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_meadl_detail
    }
}
