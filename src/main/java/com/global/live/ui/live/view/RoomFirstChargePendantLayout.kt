/*
 * A live-room pendant that switches between an expanded first-charge panel and a collapsed box,
 * and can open an equity gift sheet. Construction inflates the layout, loads the PAG animation and
 * starts in the expanded state by calling showFirstChargeInner. Clicks go to showFirstChargeInner,
 * closeFirstChargeInner or a RoomApi popup request. The two toggles mirror each other: they fade
 * fl_first_charge_inner, scale ll_first_closed_box, and either start or rewind the PAG view. The
 * four animation fields keep the latest animations so that onDetachedFromWindow can cancel them.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.global.base.ext.mainThread
import com.global.base.json.live.EquityShowJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.sheet.EquityGiftSheet
import kotlinx.android.synthetic.main.layout_first_charge_pendant.view.*
import org.libpag.PAGFile

open class RoomFirstChargePendantLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style), View.OnClickListener {

    /**
     * Created on the first jump click and reused for later requests.
     */
    val roomApi: RoomApi by lazy { RoomApi() }
    var animFirstAlphaIn: ObjectAnimator? = null
    var animFirstAlphaOut: ObjectAnimator? = null
    var animFirstScaleIn: ScaleAnimation? = null
    var animFirstScaleOut: ScaleAnimation? = null
    init {
        inflate(context, R.layout.layout_first_charge_pendant, this)

        piv_first_charge.composition = PAGFile.Load(context.assets, "anim/first_charge.pag")
        piv_first_charge.repeatCount = -1
        piv_first_charge.play()

        ll_first_closed_box.setOnClickListener(this)
        fl_close_first_charge.setOnClickListener(this)
        iv_first_charge_jump.setOnClickListener(this)

        // Starts expanded, which also pauses and rewinds the PAG animation just started above if
        // it reports playing.
        showFirstChargeInner()
    }

    override fun onClick(view: View?) {
        // Clicks are handled only when isFastClick returns true; all others are dropped.
        if (FastClickUtils.isFastClick()) {
            when (view) {
                ll_first_closed_box -> {
                    // The panel becomes INVISIBLE only when the fade-out ends, so taps during the
                    // close animation are ignored.
                    if (fl_first_charge_inner?.visibility == View.INVISIBLE) {
                        showFirstChargeInner()
                    }
                }

                fl_close_first_charge -> {
                    closeFirstChargeInner()
                }

                iv_first_charge_jump -> {
                    roomApi
                        .timeLimitedRightsPopup(2)
                        .compose(RxLifecycleUtil.bindUntilEvent<EquityShowJson>(context))
                        .mainThread()
                        .subscribe({
                            // The context must be an Activity for this cast, and the sheet opens
                            // only when the response sets is_popup.
                            if (it?.is_popup == true) {
                                EquityGiftSheet(
                                    (context as Activity), false, it, "right_pack_pendant"
                                ).showOption()
                            }
                        },{

                        })
                }
            }
        }
    }

    fun closeFirstChargeInner() {
        animFirstAlphaOut = ObjectAnimator.ofFloat(fl_first_charge_inner, "alpha", 1F, 0F)
        animFirstAlphaOut?.duration = 300
        animFirstAlphaOut?.start()
        animFirstAlphaOut?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fl_first_charge_inner.visibility = View.INVISIBLE
            }
        })

        // Grows the closed box from about 60.6% back to full size, pivoting at its top centre;
        // fillAfter keeps the final scale after the 300 ms run.
        animFirstScaleIn = ScaleAnimation(
                0.60606f, 1.0f, 0.60606f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
        ).apply { duration = 300 }

        animFirstScaleIn?.fillAfter = true
        ll_first_closed_box?.startAnimation(animFirstScaleIn)

        // In the collapsed state the PAG animation plays, and showFirstChargeInner pauses it
        // again.
        piv_first_charge.play()
    }

    fun showFirstChargeInner() {
        animFirstAlphaIn = ObjectAnimator.ofFloat(fl_first_charge_inner, "alpha", 0F, 1F)
        animFirstAlphaIn?.duration = 300
        animFirstAlphaIn?.start()
        // Made visible at once so the fade-in is drawn starting from alpha 0.
        fl_first_charge_inner.visibility = View.VISIBLE
        animFirstAlphaIn?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fl_first_charge_inner.visibility = View.VISIBLE
                fl_first_charge_inner.alpha = 1f
            }
        })

        animFirstScaleOut = ScaleAnimation(
                1.0f, 0.60606f, 1.0f, 0.60606f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
        ).apply { duration = 300 }

        // fillAfter holds the box at the shrunken scale while the panel is open; a view animation
        // changes only drawing, not layout bounds.
        animFirstScaleOut?.fillAfter = true
        ll_first_closed_box?.startAnimation(animFirstScaleOut)

        if (piv_first_charge.isPlaying) {
            piv_first_charge.pause()
            piv_first_charge.currentFrame = 0
        }
    }

    fun setData(time: String) {
        tv_first_charge_close_time.text = time
        // Both the collapsed and expanded labels show the same time.
        tv_first_charge_time.text = time
    }

    override fun onDetachedFromWindow() {
        // Cancelling an ObjectAnimator still calls onAnimationEnd, so the listeners' visibility
        // updates run here too.
        animFirstAlphaIn?.cancel()
        animFirstAlphaOut?.cancel()
        animFirstScaleIn?.cancel()
        animFirstScaleOut?.cancel()
        super.onDetachedFromWindow()
    }
}
