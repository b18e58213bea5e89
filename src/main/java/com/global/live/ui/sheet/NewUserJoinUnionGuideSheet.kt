/*
 * init reads mBinding, so it relies on getView having inflated the binding by then. init sets the
 * text for the type and then places the arrow and bubble with layoutGuide. layoutGuide turns the
 * anchor's screen position into bottom and start margins. The arrow is placed at once, but the
 * bubble is placed only after layout, because its own size is needed to centre and clamp it.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.live.room.databinding.SheetNewUserJoinUnionGuideBinding
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * A one-time guide bubble of the guild (union) features, pointing at [anchorView]: type 0 the
 * room's activity entrance, 1 the guild chat entry, 2 the agency header, 4 the host's invite
 * entrance. With [isAbove] the bubble sits above the anchor, else below it. A tap anywhere closes it.
 */
class NewUserJoinUnionGuideSheet(
    activity: Activity,
    private val type: Int,
    private val isAbove: Boolean,
    private val anchorView: View?
) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetNewUserJoinUnionGuideBinding

    override fun getView(): View {
        mBinding = SheetNewUserJoinUnionGuideBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        mBinding.dimView.setOnClickListener { dismiss() }
        mBinding.tvContent.setOnClickListener { dismiss() }
        mBinding.tvContent.background = GradientDrawable().also {
            it.setColor(ColorUtils.parseColor("#9226FE"))
            it.cornerRadius = getDp(10)
        }
        mBinding.ivArrow.glideLoad(R.drawable.ic_bubble_arrow)
        // Any type other than 1, 2 or 4, including 0, gets the type-0 text.
        mBinding.tvContent.setText(
            when (type) {
                1 -> com.global.live.app.R.string.new_user_join_union_guide_1
                2 -> com.global.live.app.R.string.new_user_join_union_guide_2
                4 -> com.global.live.app.R.string.new_user_join_union_guide_4
                else -> com.global.live.app.R.string.new_user_join_union_guide_0
            }
        )
        layoutGuide()
    }

    private fun layoutGuide() {
        val location = IntArray(2)
        // Without an anchor, the location stays (0, 0) and the size stays 0, so the bubble aims at
        // the top start corner.
        anchorView?.getLocationOnScreen(location)
        val viewWidth = anchorView?.width ?: 0
        val viewHeight = anchorView?.height ?: 0
        val screenHeight = UIUtils.getScreenHeight()
        val arrowHeight = getDp(8).toInt()
        // In RTL, start margins count from the right edge, so the centre is mirrored: on a 1080 px
        // screen, an anchor at x 100 with width 200 gives 1080 - 100 - 100 = 880.
        val centerX = if (!HiyaBase.isRtl_2()) {
            location[0] + viewWidth / 2
        } else {
            UIUtils.getScreenWidth() - location[0] - viewWidth / 2
        }
        // The views hang from the bottom edge, so their bottom margins place them on the screen.
        val arrowBottom = if (isAbove) screenHeight - location[1] else screenHeight - location[1] - viewHeight - arrowHeight
        if (!isAbove) mBinding.ivArrow.rotationX = 180f
        mBinding.ivArrow.setMargin(start = centerX - getDp(8).toInt(), bottom = arrowBottom)
        // Deferred with post because the bubble's width and height are 0 until it has been
        // measured with its text.
        mBinding.tvContent.post {
            val width = mBinding.tvContent.width
            // The bubble is centred on the anchor but kept 8 dp from both edges. If the bubble is
            // too wide, the upper bound is lifted to 8 dp so the range stays valid. Example: with
            // 8 dp = 24 px, width 600 and centre 100, the start would be -200, which is clamped to
            // 24.
            val start = (centerX - width / 2).coerceIn(getDp(8).toInt(), (UIUtils.getScreenWidth() - width - getDp(8).toInt()).coerceAtLeast(getDp(8).toInt()))
            // Above, the bubble rests on the arrow. Below, its bottom margin drops by its own
            // height so that it hangs under the arrow.
            val bottom = if (isAbove) arrowBottom + arrowHeight else arrowBottom - mBinding.tvContent.height
            mBinding.tvContent.setMargin(start = start, bottom = bottom)
        }
    }
}
