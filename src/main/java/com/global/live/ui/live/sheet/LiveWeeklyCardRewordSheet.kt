/*
 * Shows a centered sheet announcing that weekly-card rewards have arrived, with a prize count and
 * an endlessly rotating light image. The only action is closing it, and detaching clears and
 * cancels the rotation.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

/**
 * 周卡到账弹窗
 */
class LiveWeeklyCardRewordSheet(activity: Activity, count: Int) : BaseCenterSheet(activity), View.OnClickListener {

    var rotateAnimation: RotateAnimation? = null

    init {
        this.setViewClick()
        // The count follows a multiplication sign, so 5 shows as ×5.
        findViewById<FilletTextView>(R.id.prize_count)!!.text = "\u00d7$count"
        this.setmAnimation()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_get_weekly_card_prize
    }

    //设置点击事件
    private fun setViewClick() {
        this.findViewById<ImageView>(R.id.iv_weekly_card_close)!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The close button is the only view given this listener, matched by identity.
        if (v === this.findViewById<View>(R.id.iv_weekly_card_close)) {
            this.dismiss()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the animation from the view as well as cancelling it, so the image stops
        // spinning.
        findViewById<ImageView>(R.id.iv_light)!!.clearAnimation()
        rotateAnimation?.cancel()
    }

    //旋转动画
    fun setmAnimation() {
        // Makes a full turn around the view's centre every 3000 ms, repeated forever at a constant
        // speed.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 3000
        }
        rotateAnimation!!.repeatCount = Animation.INFINITE//循环次数
        rotateAnimation!!.interpolator = LinearInterpolator()//匀速
        findViewById<ImageView>(R.id.iv_light)!!.setAnimation(rotateAnimation)
        findViewById<ImageView>(R.id.iv_light)!!.startAnimation(rotateAnimation)
    }

}
