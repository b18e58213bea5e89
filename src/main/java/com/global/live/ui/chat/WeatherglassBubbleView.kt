/*
 * A guide bubble that removes itself. startAnim fades it in with alpha_in2 and posts
 * outGuideViewRun, which after 2150 ms runs outAnim to play a 200 ms fade to transparent. When
 * that fade ends, hide sets the view GONE, cancels both animations and the pending runnable, and
 * removes the view from its parent. Detaching from the window also calls hide, but without the
 * removal.
 */
package com.global.live.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.global.live.widget.FakeBoldTextView
import com.global.resource.R

/**
 * 点击引导气泡view
 */
class WeatherglassBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var isDetachWindow = false//是否销毁
    val mAlphaInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.alpha_in2)//动画类
    }
    private val animatorStop = AlphaAnimation(1f, 0f)//透明动画
    /**
     * Kept as one instance so that removeCallbacks in outAnim and hide cancels exactly the delayed
     * call posted by startAnim.
     */
    var outGuideViewRun:Runnable
    init {
        LayoutInflater.from(context).inflate(com.global.live.app.R.layout.layout_weatherglass_bubble, this)
        animatorStop.duration = 200
        animatorStop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { hide()}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        outGuideViewRun = Runnable { outAnim() }
    }

    fun setTitle(text:String){findViewById<FakeBoldTextView>(com.global.live.app.R.id.tv_weatherglass_bubble).text = text}

    /**
     * 开始动画
     */
    fun startAnim(){
        startAnimation(mAlphaInAnimation)
        /**
         * 延时后自动退出
         */
        postDelayed(outGuideViewRun,2150)
    }

    /**
     * 结束动画
     */
    fun outAnim(){
        // Clears the pending auto-exit, so an early call to outAnim does not start the fade-out a
        // second time.
        removeCallbacks(outGuideViewRun)
        startAnimation(animatorStop)
    }

    /**
     * 释放资源
     */
    fun hide(isRemove:Boolean = true) {
        try {
            visibility = GONE
            mAlphaInAnimation.cancel()
            animatorStop.cancel()
            removeCallbacks(outGuideViewRun)
            // Removal is skipped while detached. Any exception, such as from a parent that is not
            // a ViewGroup, is swallowed by the catch.
            if (isRemove&& !isDetachWindow) (parent as ViewGroup).removeView(this)
        }catch (e: Exception) {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachWindow = false
    }
    override fun onDetachedFromWindow() {
        isDetachWindow = true
        // hide(false) stops the animations and the pending exit without removing the view from its
        // parent.
        hide(false)
        super.onDetachedFromWindow()
    }
}
