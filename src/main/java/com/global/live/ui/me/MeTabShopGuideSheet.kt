/*
 * Shows a one-time dimmed overlay that cuts a rounded hole over an anchor view on the me tab, with
 * a button that opens the shop. checkGuideShown decides whether the guide is still due and caches
 * that answer in the companion for the rest of the process. showGuide displays the sheet and
 * records the preference flag, so later checks return true. The init block sizes and places the
 * highlight frame over the anchor's screen position and picks LTR or RTL so that the bubble fits
 * on screen.
 */
package com.global.live.ui.me

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.getDpInt
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.app.databinding.SheetMeTabShopGuideLayoutBinding
import com.global.live.background.AppInstances
import com.global.live.ui.live.LiveRoomShopGuideManager
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MeTabShopGuideSheet(anchorView: View, activity: Activity) : BaseCenterSheet(activity) {
    companion object {

        private var isGuideShown: Boolean? = null
        fun checkGuideShown(): Boolean {
            // Once computed, the cached answer is reused without reading preferences again. Having
            // already entered the shop counts as shown without the flag being read.
            if (isGuideShown == null) {
                if (LiveRoomShopGuideManager.getShopEnteredState()) {
                    isGuideShown = true
                    return true
                }

                isGuideShown =
                    AppInstances.getCommonPreference().getInt("key_me_tab_shop_guide", 0) == 1

            }

            return isGuideShown ?: false
        }


        fun showGuide(anchorView: View, activity: Activity) {

            val dialog = MeTabShopGuideSheet(anchorView, activity)
            dialog.showOption()

            // The flag is written right after showing, so the guide counts as seen even if it is
            // dismissed without a tap.
            AppInstances.getCommonPreference().edit {
                putInt("key_me_tab_shop_guide", 1)
            }
            isGuideShown = true
        }
    }

    init {
        setCancelable(true)
        mBinding.viewAnchor.setShadowBackgroundColor("#B2000000")

        // The hole is cut after 300 ms, presumably once layout has settled, and this is skipped if
        // the sheet has already been dismissed.
        postDelayed({
            if (isDismiss) {
                return@postDelayed
            }
            mBinding.viewAnchor.addHole(
                mBinding.flStartGiftEnter, getDp(8)
            )
        }, 300)

        mBinding.flStartGiftEnter.apply {

            val lp = layoutParams as ViewGroup.MarginLayoutParams

            val startViewWidth = anchorView.width
            val startViewHeight = getDp(72).toInt()
            lp.width = startViewWidth
            lp.height = startViewHeight
            val startLocation = intArrayOf(0, 0)

            // This centres a 72dp-tall frame on the anchor vertically. For example, a 48px anchor
            // with 72dp equal to 216px gives padding 84, so the frame starts 84px above the
            // anchor; a taller anchor clamps the padding to 0.
            val startPadding = Math.max((startViewHeight - anchorView.height) / 2, 0)
            anchorView.getLocationOnScreen(startLocation)

            lp.topMargin = startLocation[1] - startPadding


            // If 220dp fits to the right of the anchor's left edge, the layout runs LTR from that
            // x. Otherwise it flips to RTL and measures from the right edge. For example, screen
            // 1080, x 900, width 150 and 220dp of 660 give RTL with margin 1080-900-150=30.
            if (startLocation[0] + getDpInt(220) <= UIUtils.getScreenWidth()) {
                lp.marginStart = startLocation[0]
                mBinding.layoutSheetDialog.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                mBinding.layoutSheetDialog.layoutDirection = View.LAYOUT_DIRECTION_RTL
                lp.marginStart =  UIUtils.getScreenWidth() - startLocation[0] - anchorView.width

            }

            layoutParams = lp
        }

        mBinding.tvGuideGotIt.setOnClickListener {
            liveEvent("click", "silver_mall_guild", hashMapOf("mid" to HiyaBase.getMid()))
            LiveShopWebActivity.open(
                context,
                LiveShopWebActivity.buildOtherInfo("profile_guide", 1)
            )
            dismiss()
        }

        liveEvent("show", "silver_mall_guild", hashMapOf("mid" to HiyaBase.getMid()))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * This must be assigned by getView before the init block reads it.
     */
    private lateinit var mBinding: SheetMeTabShopGuideLayoutBinding
    override fun getView(): View {
        mBinding = SheetMeTabShopGuideLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return mBinding.root
    }

}
