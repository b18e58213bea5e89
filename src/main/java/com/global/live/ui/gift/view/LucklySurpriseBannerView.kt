/*
 * Plays a lucky-surprise banner: a multiplier text that counts up, then a scale pulse on its
 * container, together with a PAG animation fetched through DownloaderAssets. showTimesAnmi runs
 * the two property animations as one AnimatorSet kept in timesAnimator. Detaching from the window
 * cancels that set and, through the isDetachedFromWindow flag, stops text updates. Attaching
 * again, or a new showTimesAnmi call, clears the flag.
 */
package com.global.live.ui.gift.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.global.base.download.DownloaderAssets
import com.global.live.utils.SVGAUtil
import com.global.live.room.databinding.LayoutLuckySurpriseGiftBannerViewBinding

class LucklySurpriseBannerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    private val mBinding: LayoutLuckySurpriseGiftBannerViewBinding =
        LayoutLuckySurpriseGiftBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var isDetachedFromWindow = false
    private var timesAnimator: Animator? = null

    fun showTimesAnmi(targetTimes: Int) {
        isDetachedFromWindow = false
        // A repeat call cancels the previous set and resets the scale, since a cancelled pulse can
        // leave the container anywhere between 0.9 and 1.1.
        timesAnimator?.cancel()
        mBinding.llSurpriseTimes.scaleX = 1F
        mBinding.llSurpriseTimes.scaleY = 1F
        // Counts linearly over 1000 ms; for targetTimes 5 the text goes X0, X1 up to X5.
        val timeAnimator = ValueAnimator.ofInt(0, targetTimes).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                if (!isDetachedFromWindow) {
                    mBinding.tvSurpriseTimes.text = "X" + (animator.animatedValue as Int)
                }
            }
        }

        val keyframe = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, 1.1f),
            Keyframe.ofFloat(0.5f, 0.9f),
            Keyframe.ofFloat(0.75f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val keyframe1 = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, 1.1f),
            Keyframe.ofFloat(0.5f, 0.9f),
            Keyframe.ofFloat(0.75f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        // The 1000 ms start delay makes the pulse begin as the count ends, so the set runs about
        // 2000 ms, with scale 1, 1.1, 0.9, 1.1, 1 at each quarter of the pulse.
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mBinding.llSurpriseTimes, keyframe, keyframe1
        ).apply {
            duration = 1000L
            startDelay = 1000
            interpolator = LinearInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(timeAnimator, scaleAnimator)
            start()
        }
        timesAnimator = animatorSet
        loadPagAnim()
    }


    private fun loadPagAnim() {
        // The context must be an Activity or the cast throws; the PAG view plays once when a path
        // arrives, and a null path or an error leaves it idle.
        DownloaderAssets.download(
            context as Activity, 10324L, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {
                    path?.let {
                        mBinding.pagivSurpriseAnim.setPath(it)
                        mBinding.pagivSurpriseAnim.setRepeatCount(1)
                        mBinding.pagivSurpriseAnim.play()
                    }
                }

                override fun onError() {
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
    }

    override fun onDetachedFromWindow() {
        isDetachedFromWindow = true
        timesAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
