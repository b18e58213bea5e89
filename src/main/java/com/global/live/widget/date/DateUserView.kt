/*
 * Shows one avatar bubble that pops in, pulses and pops out. The animators are built once in init
 * and reused on every show. show sets the avatar and runs a 500 ms scale 0→1 and alpha 0→endAlpha.
 * It also schedules a 4000 ms pulse at 500 ms and a 500 ms pop-out at 4500 ms, so one cycle lasts
 * 5000 ms. release removes both pending steps, cancels all nine animators and hides the view. With
 * the loop's default 600 ms tick over fourteen slots, a slot is shown again no sooner than 8400 ms
 * later, after its cycle has ended.
 */
package com.global.live.widget.date

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.ui.live.view.AvatarView

class DateUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Peak alpha for the pop-in, the pulse and the pop-out; it defaults to 1 when the attribute is
     * absent.
     */
    var endAlpha = 1f

    var animScaleXIn: ObjectAnimator? = null
    var animScaleYIn: ObjectAnimator? = null
    var animAlphaIn: ObjectAnimator? = null
    var animAlphaOut: ObjectAnimator? = null
    var animScaleXOut: ObjectAnimator? = null
    var animScaleYOut: ObjectAnimator? = null

    var animAlphaIng: ObjectAnimator? = null
    var animScaleXIng: ObjectAnimator? = null
    var animScaleYIng: ObjectAnimator? = null

    /**
     * Starts the pulse once the 500 ms pop-in has ended.
     */
    val runnableIng = object : Runnable {
        override fun run() {
            animAlphaIng?.start()
            animScaleXIng?.start()
            animScaleYIng?.start()
        }
    }

    /**
     * Starts the pop-out once the 4000 ms pulse has ended.
     */
    val runnable = object : Runnable {
        override fun run() {
            animAlphaOut?.start()
            animScaleXOut?.start()
            animScaleYOut?.start()
        }
    }

    init {
        inflate(context, R.layout.date_match_avatar, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateUserView)
        // first attribute of the DateUserView styleable
        endAlpha = typedArray.getFloat(0, 1f)
        typedArray.recycle()

        // Keeps the view invisible until the first show.
        alpha = 0f
        animScaleXIn = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        animScaleXIn?.duration = 500

        animScaleYIn = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
        animScaleYIn?.duration = 500

        // Animators capture endAlpha when they are built here, so changing endAlpha later does not
        // affect them.
        animAlphaIn = ObjectAnimator.ofFloat(this, "alpha", 0f, endAlpha)
        animAlphaIn?.duration = 500

        animAlphaOut = ObjectAnimator.ofFloat(this, "alpha", endAlpha, 0f)
        animAlphaOut?.duration = 500

        animScaleXOut = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
        animScaleXOut?.duration = 500

        animScaleYOut = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f)
        animScaleYOut?.duration = 500

        // With endAlpha 1, alpha runs 1, 0.8, 1, 0.8, 1, with each of the four steps taking 1000
        // ms of the 4000 ms.
        animAlphaIng =
            ObjectAnimator.ofFloat(this, "alpha", endAlpha, endAlpha - 0.2f, endAlpha, endAlpha - 0.2f, endAlpha)
        animAlphaIng?.duration = 4000

        animScaleXIng = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f, 1f, 0.9f, 1f)
        animScaleXIng?.duration = 4000

        animScaleYIng = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f, 1f, 0.9f, 1f)
        animScaleYIng?.duration = 4000
    }

    fun show(avatar: String) {
        visibility = View.VISIBLE
        findViewById<AvatarView>(R.id.avatar_view).setAvatar(avatar)
        animAlphaIn?.start()
        animScaleXIn?.start()
        animScaleYIn?.start()
        postDelayed(runnableIng, 500)
        postDelayed(runnable, 4500)
    }

    fun release() {
        removeCallbacks(runnableIng)
        removeCallbacks(runnable)
        animAlphaIn?.cancel()
        animAlphaOut?.cancel()
        animScaleXIn?.cancel()
        animScaleYIn?.cancel()
        animScaleXOut?.cancel()
        animScaleYOut?.cancel()
        animAlphaIng?.cancel()
        animScaleXIng?.cancel()
        animScaleYIng?.cancel()
        // Canceling leaves alpha mid-animation, so it is reset here; scale needs no reset because
        // the pop-in animates it from 0.
        alpha = 0f
        visibility = View.INVISIBLE
    }
}
