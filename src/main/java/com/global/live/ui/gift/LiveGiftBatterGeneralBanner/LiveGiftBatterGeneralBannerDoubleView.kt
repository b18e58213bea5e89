/*
 * Each setData call fills the double-line combo banner. It sets the background and the left gift
 * block first. Then it updates each counter line through its own Line, which compares the new
 * number with the one kept in mPreData from the previous call. Each Line owns a single AnimatorSet
 * and cancels it before starting another, so quick updates restart the count instead of stacking.
 * release cancels both lines and marks the view detached.
 */
package com.global.live.ui.gift.LiveGiftBatterGeneralBanner

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.json.live.LiveGiftBatterGeneralBannerData
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView

/**
 * The combo banner of type 1: like the single-line one (background, big gift picture with its
 * bottom label) but with two counter lines, the first from the *_1 fields and the second from the
 * *_2 fields. A line shows its text (mid_str) if it has one, else its number, counting up from the
 * last value with its "+n" popping in while no increment icon is shown.
 */
class LiveGiftBatterGeneralBannerDoubleView @JvmOverloads constructor(context: Context) :
    LiveGiftBatterGeneralBannerBaseView(context) {

    /**
     * Attached to this view as it is inflated; every child lookup here and in Line goes through
     * root.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.view_gift_batter_general_banner_double, this, true)
    private val ivBg: ImageView = root.findViewById(R.id.iv_batter_banner_bg)
    private val flLeft: FrameLayout = root.findViewById(R.id.fl_batter_banner_left_layout)
    private val ivBigIcon: ImageView = root.findViewById(R.id.iv_batter_banner_big_icon)
    private val llLeftBottom: LinearLayout = root.findViewById(R.id.ll_batter_banner_left_bottom)
    private val ivLeftBottomIcon: ImageView = root.findViewById(R.id.iv_batter_banner_left_bottom_icon)
    private val tvLeftBottomText: FakeBoldTextView = root.findViewById(R.id.tv_batter_banner_left_bottom_text)
    private val line1 = Line(R.id.iv_batter_banner_mid_icon1_icon, R.id.tv_batter_banner_mid_number1_text,
        R.id.iv_batter_banner_increment_icon1_icon, R.id.tv_batter_banner_increment_number1_text)
    private val line2 = Line(R.id.iv_batter_banner_mid_icon2_icon, R.id.tv_batter_banner_mid_number2_text,
        R.id.iv_batter_banner_increment_icon2_icon, R.id.tv_batter_banner_increment_number2_text)

    override fun setData(data: LiveGiftBatterGeneralBannerData) {
        // A null background leaves the previous image in place.
        data.background?.let { loadIVRes(data.is_background_animate, it, ivBg) }
        // With no big icon the whole left block is hidden, and its label, icon and background are
        // not touched.
        if (data.big_icon.isNullOrEmpty()) {
            flLeft.visibility = View.GONE
        } else {
            flLeft.visibility = visibility
            loadIVRes(data.is_big_icon_animate, data.big_icon, ivBigIcon)
            setFakeText(data.left_bottom_text, data.left_bottom_text_color, data.left_bottom_text_weight, tvLeftBottomText)
            if (checkImageViewVisibility(data.left_bottom_icon, ivLeftBottomIcon)) {
                loadIVRes(false, data.left_bottom_icon, ivLeftBottomIcon)
            }
            setLeftBottomBG(data, llLeftBottom)
        }
        // Read before this call's data replaces it, so both lines see the previous numbers. On the
        // first call it is null and each line counts from 0. Storing data before both lines read
        // it would make each count start at its own value.
        val pre = mPreData
        line1.set(data.mid_icon_1, data.mid_str_1, pre?.mid_number_1, data.mid_number_1, data.mid_number_1_color,
            data.mid_number_1_weight, data.increment_icon_1, data.is_increment_icon_1_animate, data.increment_number_1,
            data.increment_number_1_color, data.increment_number_1_weight)
        line2.set(data.mid_icon_2, data.mid_str_2, pre?.mid_number_2, data.mid_number_2, data.mid_number_2_color,
            data.mid_number_2_weight, data.increment_icon_2, data.is_increment_icon_2_animate, data.increment_number_2,
            data.increment_number_2_color, data.increment_number_2_weight)
        mPreData = data
    }

    override fun release() {
        isDetachedFromWindow = true
        line1.stop()
        line2.stop()
    }

    /**
     * Holds the four views of one counter line, looked up by id. line1 and line2 differ only in
     * those ids and in the fields passed to set.
     */
    private inner class Line(midIconId: Int, midTextId: Int, incrementIconId: Int, incrementTextId: Int) {
        val ivMidIcon: ImageView = root.findViewById(midIconId)
        val tvMid: FakeBoldTextView = root.findViewById(midTextId)
        val ivIncrementIcon: ImageView = root.findViewById(incrementIconId)
        val tvIncrement: FakeBoldTextView = root.findViewById(incrementTextId)
        /**
         * The running count-up of this line, kept so a later set or release can cancel it.
         */
        var animator: AnimatorSet? = null

        fun stop() {
            animator?.cancel()
            animator = null
        }

        fun set(midIcon: String?, midStr: String?, preNumber: Int?, number: Int?, numberColor: String?, numberWeight: Int?,
                incrementIcon: String?, incrementIconAnimate: Boolean?, increment: Int?, incrementColor: String?, incrementWeight: Int?) {
            if (checkImageViewVisibility(midIcon, ivMidIcon)) loadIVRes(false, midIcon, ivMidIcon)
            // Handled before the branch below, because the +n text is used only when this icon
            // ends up not visible.
            if (checkImageViewVisibility(incrementIcon, ivIncrementIcon)) loadIVRes(incrementIconAnimate, incrementIcon, ivIncrementIcon)
            // Cancels the previous count-up even when this update shows text, so an old animation
            // cannot write a number over mid_str.
            stop()
            // A valid mid_str replaces the number, so no count-up and no +n run for this update.
            if (isValidMidStr(midStr)) {
                setFakeText(midStr, numberColor, numberWeight, tvMid)
                return
            }
            // The final number is written first, so the text is already right before the first
            // animation frame.
            setFakeText(getNumString(number), numberColor, numberWeight, tvMid, false)
            // Missing values count as 0. For example, previous 5 and new 8 pass 5 and 8, while a
            // first call passes 0 and 8.
            val numberAnimator = playIncrementAnim(preNumber ?: 0, number ?: 0)
            numberAnimator.addUpdateListener { tvMid.text = (it.animatedValue as Int).toString() }
            val set = AnimatorSet()
            val incrementStr = if (ivIncrementIcon.visibility != View.VISIBLE) getNumString(increment) else null
            if (incrementStr != null) {
                setFakeText("+$incrementStr", incrementColor, incrementWeight, tvIncrement)
                // Moved back to its starting place before the pop-in runs again.
                tvIncrement.translationY = 0f
                // Both animations are started and cancelled together as one set.
                set.playTogether(numberAnimator, playIncrementTvAnim(tvIncrement))
            } else {
                set.playTogether(numberAnimator)
            }
            animator = set
            set.start()
        }
    }
}
