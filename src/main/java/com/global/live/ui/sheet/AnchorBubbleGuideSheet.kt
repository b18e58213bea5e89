/*
 * Shows a centred sheet with a text bubble and an arrow placed next to an anchor view on screen.
 * The arrow is positioned right away from the anchor's screen location, and the bubble is
 * positioned in a posted pass once its own size is known. In right-to-left layouts, x positions
 * are measured from the right edge of the screen. The companion functions show each guide at most
 * once, keeping a flag in the common preferences.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.edit
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetNewUserJoinUnionGuideBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class AnchorBubbleGuideSheet(
    activity: Activity,
    private val anchorView: View?,
    private val content: CharSequence,
    private val dismissCallback: (() -> Unit)? = null
) : BaseCenterSheet(activity) {

    /**
     * init reads this field, so it depends on getView having run while BaseCenterSheet was being
     * constructed; otherwise the lateinit access throws.
     */
    private lateinit var mBinding: SheetNewUserJoinUnionGuideBinding

    override fun getView(): View {
        mBinding = SheetNewUserJoinUnionGuideBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        return mBinding.root
    }

    init {
        // Tapping the dim area runs the optional callback first and then dismisses the sheet; the
        // companion functions never pass a callback.
        mBinding.dimView.setOnClickListener {
            dismissCallback?.invoke()
            dismiss()
        }

        mBinding.tvContent.background = GradientDrawable().also {
            it.setColor(ColorUtils.parseColor("#9226FE"))
            it.cornerRadius = getDp(10)
        }
        mBinding.ivArrow.glideLoad(R.drawable.ic_bubble_arrow)
        // Flips the arrow image vertically so that it points the other way.
        mBinding.ivArrow.rotationX = 180f
        mBinding.tvContent.text = content
        layoutGuide()
    }

    private fun layoutGuide() {
        // With a null anchor, both the width and the location stay 0, so everything is placed as
        // though the anchor were at the screen origin.
        val viewWidth = anchorView?.width ?: 0

        val location = IntArray(2)
        anchorView?.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val padding = getDp(8).toInt()
        // For example, with viewX 100 and a width of 200, the centre is 200 in LTR, and 1080 - 100
        // - 200 + 100 = 880 in RTL on a 1080 px screen.
        val arrowCenterX = if (!HiyaBase.isRtl_2()) {
            viewX + viewWidth / 2
        } else {
            UIUtils.getScreenWidth() - viewX - viewWidth + viewWidth / 2
        }
        // Moves the arrow 8 dp back from the anchor centre.
        val arrowMarginLeft = arrowCenterX - padding
        // The bottom margin is the anchor's top y minus 18 dp, so it depends on where the anchor
        // sits vertically.
        mBinding.ivArrow.setMargin(arrowMarginLeft, bottom = viewY - getDp(18).toInt())
        // The content width is only known after layout, so it is positioned in a posted pass
        mBinding.tvContent.post {
            val tvContentLeft = if (!HiyaBase.isRtl_2()) {
                viewX + viewWidth / 2 - mBinding.tvContent.width / 2
            } else {
                UIUtils.getScreenWidth() - viewX - viewWidth / 2 - mBinding.tvContent.width / 2
            }
            // Keeps the bubble at least 8 dp from both screen edges; for example, a left value of
            // -100 on a screen where 8 dp is 24 px is raised to 24.
            val tvContentLeftCorrect = tvContentLeft.coerceIn(
                getDp(8).toInt(),
                UIUtils.getScreenWidth() - mBinding.tvContent.width - getDp(8).toInt()
            )

            // The bottom margin is 16 dp smaller than the arrow's margin minus the bubble's own
            // height.
            mBinding.tvContent.setMargin(
                tvContentLeftCorrect,
                bottom = viewY - mBinding.tvContent.height - getDp(16).toInt()
            )
        }
    }

    companion object {

        /**
         * Shows the play guide bubble once, when playGuide is 1 and an anchor view exists.
         */
        fun tryShowPlayGuideOnRoomRushSheetClosed(
            activity: Activity, anchorView: View?, playGuide: Int?
        ) {
            // Any value other than exactly 1, a null value, or a missing anchor skips the guide
            // without touching the preference.
            if (playGuide == null || playGuide != 1 || anchorView == null) return
            val commonPreference = AppInstances.getCommonPreference()
            val key = "key_play_guide_bubble_shown"
            if (commonPreference.getBoolean(key, false)) {
                return
            }
            // The flag is written before the sheet is shown, so the guide is not shown again even
            // if this showing fails or is dismissed at once.
            commonPreference.edit { putBoolean(key, true) }
            val content = activity.getString(R.string.room_game_new_bubble1)
            AnchorBubbleGuideSheet(activity, anchorView, content).apply {
                showOption()
            }
        }

        /**
         * Shows the silver item removed guide bubble once, when an anchor view exists.
         */
        fun tryShowOnSilverLpItemRemoved(activity: Activity, anchorView: View?) {
            if (anchorView == null) return

            val commonPreference = AppInstances.getCommonPreference()
            // This flag is separate from the play guide's flag, so each guide's once-only limit
            // applies on its own.
            val key = "key_silver_lp_removed_guide_shown"
            val shown = commonPreference.getBoolean(key, false)
            if (shown) return
            commonPreference.edit { putBoolean(key, true) }
            val content = activity.getString(R.string.room_game_new_bubble2)
            AnchorBubbleGuideSheet(activity, anchorView, content).apply {
                showOption()
            }
        }
    }
}
