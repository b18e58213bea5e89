/*
 * Plays a coin pop animation with the coin amount, then fades the coin area in and out and
 * dismisses itself on a fixed schedule. The sheet posts aniIn at 600 ms and aniOnt at 4000 ms.
 * aniOnt fades out for 400 ms and posts dismissRunnable, so the coin area hides and the sheet
 * closes about 4400 ms after creation.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import org.libpag.PAGFile
import org.libpag.PAGImageView

class FirstRefillGetCoinSheet(
    activity: Activity,
    coin: Long?) : BaseCenterSheet(activity) {

    private var animatorIn = AlphaAnimation(0f, 1f)

    private var animatorOut = AlphaAnimation(1f, 0f)

    val aniIn = Runnable {
        animatorIn.duration = 400
        findViewById<FrameLayout>(R.id.fl_coin)?.startAnimation(animatorIn)
        findViewById<FrameLayout>(R.id.fl_coin)?.visibility = View.VISIBLE
    }
    val aniOnt = Runnable {
        animatorOut.duration = 400
        findViewById<FrameLayout>(R.id.fl_coin)?.startAnimation(animatorOut)
        postDelayed(dismissRunnable, 400)
    }
    val dismissRunnable = Runnable {
        findViewById<FrameLayout>(R.id.fl_coin)?.visibility = View.GONE
        dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_first_charge_get_coin
    }

    init {
        findViewById<PAGImageView>(R.id.pag_in).composition = PAGFile.Load(context.assets, "anim/first_topup_pop_coin.pag")
        findViewById<PAGImageView>(R.id.pag_in).play()
        // A null coin leaves the amount text empty.
        findViewById<FakeBoldTextView>(R.id.tv_coin).text = coin?.toString()

        postDelayed(aniIn, 600)
        postDelayed(aniOnt, 4000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // All three pending runnables are removed on detach, so none of them fires after the sheet
        // is detached.
        removeCallbacks(aniIn)
        removeCallbacks(aniOnt)
        removeCallbacks(dismissRunnable)

    }

}
