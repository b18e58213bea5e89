/*
 * Shows a floating guide bubble that moves up and down while its tv_guide_xin label pulses in
 * size, once startAnim is called. Tapping the title calls showGift and then runs a 200 ms fade.
 * When the fade ends, the view is set to GONE and hide() cancels every animation and removes the
 * view from its parent. Detaching from the window only stops the animations, because
 * isDetachWindow blocks the removal. The layout is inflated in the first init block because the
 * property initializers and the second init block after it look up views from that layout.
 */
package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import kotlinx.android.synthetic.main.layout_user_guide_gift.view.*

class GuideGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var showGift: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_guide_gift, this)
    }

    // Moves the view 0 → 10dp → 0 in each 1600 ms cycle, so every loop ends where it began; it
    // repeats until hide() cancels it.
    var animY: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, UIUtils.dpToPx(10f).toFloat(), 0f).apply {
        duration = 1600
        repeatCount = ObjectAnimator.INFINITE
    }

    private var animatorStop: AlphaAnimation = AlphaAnimation(1f, 0f).also {
        it.duration = 200
    }

    private var isDetachWindow = false

    // Runs with the same 1600 ms infinite timing as animY, so the bounce and the pulse stay in
    // step when started together.
    val animScaleXinX = ObjectAnimator.ofFloat(tv_guide_xin, "scaleX", 1.2f, 0.9f, 1.2f).apply {
        duration = 1600
        repeatCount = ObjectAnimator.INFINITE
    }

    val animScaleXinY = ObjectAnimator.ofFloat(tv_guide_xin, "scaleY", 1.2f, 0.9f, 1.2f).apply {
        duration = 1600
        repeatCount = ObjectAnimator.INFINITE
    }

    // Passed to the title background's view model on every set, where it sets the triangle's
    // offset.
    var triangleOffset = 0
        set(value) {
            field = value
            ftl_guide_mic_title.filletViewModel.setTriangleOffset(value)
        }

    // Flips both the background and the title text 180° around the X axis. Setting false later
    // does not reset rotationX.
    var needTop = false
        set(value) {
            field = value
            if (value) {
                ftl_guide_mic_title.rotationX = 180f
                tv_guide_mic_title.rotationX = 180f
            }
        }

    fun setTitle(text: String) {
        tv_guide_mic_title.text = text
    }

    init {
        animatorStop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                hide()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        ftl_guide_mic_title.filletViewModel.triangleMatch = 3
        val colors = intArrayOf(
            ColorUtils.parseColor("#898BFF"),
            ColorUtils.parseColor("#F356FF"),
            ColorUtils.parseColor("#FF5D5D")
        )
        // In RTL the color order is reversed and the middle stop moves from 0.6 to 0.4 (1 − 0.6),
        // which mirrors the gradient.
        val position: FloatArray = if (Language2Util.isRtl()) {
            colors.reverse()
            floatArrayOf(0f, 0.4f, 1f)
        } else {
            floatArrayOf(0f, 0.6f, 1f)
        }
        ftl_guide_mic_title.filletViewModel.setPositions(position)
        ftl_guide_mic_title.filletViewModel.setColors(colors)

        // showGift is called before the fade starts, so the callback runs while the view is still
        // attached.
        ftl_guide_mic_title.setOnClickListener {
            showGift?.invoke()
            outAnim()
        }
    }

    fun startAnim() {
        animY.start()
        animScaleXinX.start()
        animScaleXinY.start()
    }

    fun outAnim() {
        startAnimation(animatorStop)
    }


    // Pass isRemove = false to stop the animations without detaching the view. Removal is also
    // skipped while the view is off the window.
    fun hide(isRemove: Boolean = true) {
        animatorStop.cancel()
        animY.cancel()
        animScaleXinX.cancel()
        animScaleXinY.cancel()
        if (isRemove && !isDetachWindow) {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachWindow = false
    }

    // The flag is set before hide(), so a later hide() call (for example, from the fade ending)
    // will not try to remove a detached view.
    override fun onDetachedFromWindow() {
        isDetachWindow = true
        hide(isRemove = false)
        super.onDetachedFromWindow()
    }
}
