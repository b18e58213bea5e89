/*
 * Shows a bottom sheet, half the screen tall, with a ViewPager2 of PK ranking pages and two header
 * tabs above it. PkWealthRankAdapter gets page keys 0 and 1, but key 1 is added only when there is
 * no videoSessionId; with a videoSessionId the charm tab's container is hidden. Tapping a tab
 * moves the pager. A page selection restyles both tabs through setSmallIcon and logs a show event,
 * so the tabs follow the page however it was changed.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.adapter.PkWealthRankAdapter
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import kotlinx.android.synthetic.main.sheet_pk_contribution.*

class PkContributionSheet(
    activity: Activity,
    private val mPkType: Int?,
    private val videoSessionId: Long? = null
) : BaseBottomSheet(activity), View.OnClickListener {
    // Built lazily, but init uses it straight away, so it is created while the sheet is being
    // built.
    private val adapter by lazy { PkWealthRankAdapter(activity, mPkType, videoSessionId) }

    init {
        mSheetDialog?.let {
            // For example, a 2000-pixel-tall screen gives a 1000-pixel sheet.
            it.layoutParams.height = (UIUtils.getScreenHeight() * 0.5f).toInt()
        }
        adapter.addData(0)
        if (videoSessionId == null) {
            // The charm page exists only without a video session, leaving the pager with a single
            // page otherwise.
            adapter.addData(1)
        } else {
            (iv_pk_charm.parent as? View)?.let {
                it.visibility = View.GONE
            }
        }
        viewpager.adapter = adapter
        // With at most two pages, a limit of 2 keeps every page built off-screen.
        viewpager.offscreenPageLimit = 2
        viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                setSmallIcon(position)
            }
        })
        iv_pk_wealth_rank.setOnClickListener(this)
        iv_pk_charm.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_pk_contribution
    override fun onClick(v: View) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                iv_pk_wealth_rank -> {
                    // Moves the pager only when another page is showing; the move then triggers
                    // onPageSelected, which restyles the tabs.
                    if (viewpager.currentItem != 0) {
                        viewpager.currentItem = 0
                    }
                }
                iv_pk_charm -> {
                    if (viewpager.currentItem != 1) {
                        viewpager.currentItem = 1
                    }
                }
            }
        }
    }

    // Any position other than 0 gets the charm styling. The selected tab gets 18sp text at full
    // opacity and the other gets 16sp at 0.59 alpha.
    fun setSmallIcon(pos: Int) {
        if (pos == 0) {
            iv_pk_wealth_rank.setImageResource(com.global.resource.R.drawable.ic_pk_contribution2)
            iv_pk_charm.setImageResource(com.global.resource.R.drawable.ic_pk_anchor1)
            tv_pk_wealth_rank.textSize = 18f
            tv_pk_wealth_rank.alpha = 1f
            tv_pk_charm.textSize = 16f
            tv_pk_charm.alpha = 0.59f
        } else {
            iv_pk_wealth_rank.setImageResource(com.global.resource.R.drawable.ic_pk_contribution1)
            iv_pk_charm.setImageResource(com.global.resource.R.drawable.ic_pk_anchor2)
            tv_pk_wealth_rank.textSize = 16f
            tv_pk_wealth_rank.alpha = 0.59f
            tv_pk_charm.textSize = 18f
            tv_pk_charm.alpha = 1f
        }
        liveEvent(mActivity, "show", "rank_receive_send", hashMapOf<String, Any>().apply {
            // Pages are reported from 1, so position 0 is logged as page 1.
            put("page", pos + 1)
        })
    }

}
