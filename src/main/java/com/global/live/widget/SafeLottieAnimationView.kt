package com.global.live.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie view that keeps a broken or missing animation from crashing the screen: a failed play
 * or draw is logged and the view stays still.
 */
open class SafeLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setFailureListener { Log.w("SafeLottieAnimationView", "animation failed to load", it) }
    }

    override fun playAnimation() {
        try {
            super.playAnimation()
        } catch (e: Exception) {
            Log.w("SafeLottieAnimationView", "playAnimation", e)
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            Log.w("SafeLottieAnimationView", "draw", e)
        }
    }
}
