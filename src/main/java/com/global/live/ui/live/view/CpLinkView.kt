/*
 * Draws a link between two users as three stacked images: a background, a centred icon and an
 * effect layer. The view is sized from distance, with the width set to distance and the height to
 * half of it. setData binds the images and the two member ids. playLightingIfMatch then shows the
 * lighting image for two seconds and pulses the centre icon, but only for a message between that
 * same pair.
 */
package com.global.live.ui.live.view

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp

class CpLinkView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, distance: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private var bgImage: AppCompatImageView? = null
    private var centerImage: AppCompatImageView? = null
    private var effectImage: AppCompatImageView? = null

    // 动效资源地址
    private var lightingUrl: String? = null

    // 用户 id
    private var midA: Long? = null
    private var midB: Long? = null

    /**
     * Ends the two-second lighting window by hiding the effect layer.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            effectImage?.visibility = GONE
        }
    }

    init {
        // For a distance of 300 the view is 300 by 150.
        val height = distance / 2
        layoutParams = LayoutParams(distance, height)

        bgImage = AppCompatImageView(context)
        val params1 = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(bgImage, params1)

        // The icon is square with a side of 24/47 of the height: a height of 150 gives 3600 / 47 =
        // 76 after integer division.
        val centerImageW = (height * 24) / 47
        centerImage = AppCompatImageView(context)
        val params2 = LayoutParams(centerImageW, centerImageW)
        params2.gravity = Gravity.CENTER
        addView(centerImage, params2)

        // Added last, so the effect layer draws above the background and the icon.
        effectImage = AppCompatImageView(context)
        val params3 = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(effectImage, params3)
        effectImage?.visibility = GONE

    }

    /**
     * The width argument is passed on as distance, so the height is half of it.
     */
    constructor(context: Context, width: Int) : this(
        context, attrs = null, defStyleAttr = 0, width
    )

    constructor(context: Context, attrs: AttributeSet?, distance: Int) : this(
        context, attrs, 0, distance
    )

    fun setData(
        bgSrc: String?,
        centerSrc: String?,
        lightingSrc: String?,
        fromMid: Long?,
        toMid: Long?
    ) {
        visibility = VISIBLE

        bgImage?.glideLoad(bgSrc)
        centerImage?.glideLoad(centerSrc)

        this.lightingUrl = lightingSrc
        this.midA = fromMid
        this.midB = toMid

        // Hides any effect still showing from the previous data.
        effectImage?.visibility = GONE
    }

    /**
     * Sender and receiver match in either order: with midA 1 and midB 2, both (1, 2) and (2, 1)
     * play, while (1, 3) does nothing. A null id on either side also does nothing.
     */
    fun playLightingIfMatch(senderMid: Long?, receiverMid: Long?) {
        if (senderMid == null || receiverMid == null || this.midA == null || this.midB == null) {
            return
        }
        val match =
            (senderMid == this.midA && receiverMid == this.midB) || (senderMid == this.midB && receiverMid == this.midA)
        if (!match) return

        // With no lighting URL, neither the lighting nor the pulse plays.
        if (lightingUrl.isNullOrEmpty()) return

        // Clears any pending hide so that a repeated match gets a full two seconds instead of
        // being cut short by an earlier timer.
        removeCallbacks(mRunnable)

        effectImage?.visibility = VISIBLE
        effectImage?.glideLoadWebp(lightingUrl, 1)
        postDelayed(mRunnable, 2000)
        startCenterImagePulseAnimation()
    }

    /**
     * Built once on first use and reused for later pulses.
     */
    private var anim: ObjectAnimator? = null
    private fun startCenterImagePulseAnimation() {
        centerImage?.let {
            if (anim == null) {
                // Scale goes 1, 1.1, 1, 1.1, 1 at each quarter of the 2000 ms run, giving two
                // pulses of 1000 ms each.
                val scaleXKeyframe0 = Keyframe.ofFloat(0f, 1f)
                val scaleXKeyframe1 = Keyframe.ofFloat(0.25f, 1.1f)
                val scaleXKeyframe2 = Keyframe.ofFloat(0.5f, 1f)
                val scaleXKeyframe3 = Keyframe.ofFloat(0.75f, 1.1f)
                val scaleXKeyframe4 = Keyframe.ofFloat(1f, 1f)

                val scaleYKeyframe0 = Keyframe.ofFloat(0f, 1f)
                val scaleYKeyframe1 = Keyframe.ofFloat(0.25f, 1.1f)
                val scaleYKeyframe2 = Keyframe.ofFloat(0.5f, 1f)
                val scaleYKeyframe3 = Keyframe.ofFloat(0.75f, 1.1f)
                val scaleYKeyframe4 = Keyframe.ofFloat(1f, 1f)

                val scaleXAnimator = PropertyValuesHolder.ofKeyframe(
                    "scaleX",
                    scaleXKeyframe0,
                    scaleXKeyframe1,
                    scaleXKeyframe2,
                    scaleXKeyframe3,
                    scaleXKeyframe4
                )
                val scaleYAnimator = PropertyValuesHolder.ofKeyframe(
                    "scaleY",
                    scaleYKeyframe0,
                    scaleYKeyframe1,
                    scaleYKeyframe2,
                    scaleYKeyframe3,
                    scaleYKeyframe4
                )

                val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    scaleXAnimator,
                    scaleYAnimator
                )
                val durationMills = ((2 * 1000).toLong())
                objectAnimator.duration = durationMills
                anim = objectAnimator
            }
            // Cancelling first makes a repeated match restart the pulse from scale 1.
            anim?.cancel()
            anim?.start()
        }
    }

    /**
     * Drops the pending hide and stops the pulse once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(mRunnable)

        anim?.cancel()
    }
}
