/*
 * Shows a first-recharge coin reward. It plays a PAG animation, fades the coin frame in at 600 ms,
 * starts fading it out at 4000 ms, and dismisses at about 4400 ms. All three steps are posted on
 * the sheet's own queue, and detaching removes them so none runs afterward.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import kotlinx.android.synthetic.main.sheet_first_charge_get_coin.*
import org.libpag.PAGFile

//第一次充值奖励奖币
class FirstChargeGetCoinSheet(activity: Activity, coin: Long?) : BaseCenterSheet(activity) {
    private var animatorIn: AlphaAnimation = AlphaAnimation(0f, 1f)
    private var animatorOut: AlphaAnimation = AlphaAnimation(1f, 0f)
    val aniIn = Runnable {
        animatorIn.duration = 400
        // Visibility is set right after the fade starts, so the frame appears as the alpha rises.
        fl_coin.startAnimation(animatorIn)
        fl_coin.visibility = View.VISIBLE
    }
    val aniOnt = Runnable {
        animatorOut.duration = 400
        fl_coin.startAnimation(animatorOut)
        // The dismiss step is chained from the fade-out rather than posted in init. It fires once
        // the 400 ms fade has run.
        postDelayed(dismissRunnable, 400)
    }

    val dismissRunnable = Runnable {
        // The frame is hidden before dismissing, so it does not show at full alpha once the
        // fade-out ends.
        fl_coin.visibility = View.GONE
        dismiss()
    }

    init {
        pag_in.setComposition(
            PAGFile.Load(
                context.assets,
                "anim/first_recharge_pop_coin.pag"
            )
        )
        pag_in.play()
        // A null coin leaves the text null.
        tv_coin.text = coin?.toString()
        postDelayed(aniIn, 600)
        postDelayed(aniOnt, 4000)
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_first_charge_get_coin
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(aniIn)
        removeCallbacks(aniOnt)
        removeCallbacks(dismissRunnable)
    }


}
