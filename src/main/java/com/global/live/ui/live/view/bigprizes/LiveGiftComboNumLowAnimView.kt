/*
 * Plays the low-tier combo effect. startAnim shows the view, loads the background, the number
 * image and a circle-cropped avatar, and places the avatar according to the combo count. It then
 * runs a background animation that scales up over 2 s and fades out during its last half second.
 * When that animation ends, the images are cleared, the view is hidden and onAnimEnd is called.
 * Detaching from the window releases the callback, the animator and the images.
 */
package com.global.live.ui.live.view.bigprizes

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.clear
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.NobleEffectInfoJson
import com.global.live.room.databinding.ViewLiveGiftComboNumLowAnimBinding

/**
 * 小动画
 */
class LiveGiftComboNumLowAnimView(context: Context) : LiveGiftComboNumBaseAnimView(context) {

    private val binding =
        ViewLiveGiftComboNumLowAnimBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The running background set, or null when idle; the end listener compares against it so that
     * only the current set can finish the view.
     */
    private var bgAnimator: AnimatorSet? = null
    override var onAnimEnd: (() -> Unit)? = null

    override fun startAnim(count: Int, animData: NobleEffectInfoJson, giftData: GiftMsgJson) {
        super.startAnim(count, animData, giftData)
        visibility = View.VISIBLE
        binding.ivBg.glideLoad(animData.low_bg)
        binding.ivNum.glideLoad(animData.low_animation)
        binding.ivAvatar.glideLoad(
            giftData.member?.avatar_urls?.lowResolution,
            null,
            arrayOf<Transformation<Bitmap>>(CircleCrop())
        )
        updateAvatarLayout(count)
        startBgAnim()
    }

    private fun startBgAnim() {
        // Removes the old set's listeners before cancelling it, so a replay never triggers
        // finishAnim for the previous run.
        clearAnimator()
        // Reset because a cancelled earlier run may have left ivBg scaled or partly faded.
        binding.ivBg.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        val animX =
            ObjectAnimator.ofFloat(binding.ivBg, View.SCALE_X, 1f, 2f)
                .apply {
                    duration = BG_ANIM_DURATION
                }
        val animY =
            ObjectAnimator.ofFloat(binding.ivBg, View.SCALE_Y, 1f, 2f)
                .apply {
                    duration = BG_ANIM_DURATION
                }
        val animAlpha =
            ObjectAnimator.ofFloat(binding.ivBg, View.ALPHA, 1f, 0f).apply {
                // The fade runs from 1500 ms to 2000 ms, ending together with the 2000 ms scale,
                // so the whole set ends at 2 s.
                duration = 500
                startDelay = 1500
            }
        bgAnimator = AnimatorSet().apply {
            playTogether(animX, animY, animAlpha)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clears the field before finishing, so a later startAnim or release does not
                    // cancel an already ended set.
                    if (bgAnimator == animation) {
                        bgAnimator = null
                        finishAnim()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        bgAnimator?.start()
    }

    private fun updateAvatarLayout(count: Int) {
        // The count selects the avatar size, top margin and optional start margin in dp. For
        // example, 300 gives a 90 dp avatar placed 90 dp down and 88 dp from the start edge.
        // Unlisted counts reuse the 200 layout.
        val data = when (count) {
            200 -> AvatarLayoutConfig(90, 68, null)
            300 -> AvatarLayoutConfig(90, 90, 88)
            500 -> AvatarLayoutConfig(85, 64, null)
            else -> AvatarLayoutConfig(90, 68, null)
        }
        val avatarSize = data.sizeDp.getDp().toInt()
        binding.ivAvatar.layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize).apply {
            topMargin = data.topMarginDp.getDp().toInt()
            // With no start margin the avatar is centred horizontally along the top.
            if (data.startMarginDp == null) {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            } else {
                marginStart = data.startMarginDp.getDp().toInt()
            }
        }
    }

    /**
     * Frees the images and hides the view before notifying the listener.
     */
    private fun finishAnim() {
        clearImages()
        visibility = View.GONE
        onAnimEnd?.invoke()
    }

    private fun clearAnimator() {
        bgAnimator?.removeAllListeners()
        bgAnimator?.cancel()
        bgAnimator = null
    }

    private fun clearImages() {
        binding.ivBg.clear()
        binding.ivNum.clear()
        binding.ivAvatar.clear()
        binding.ivBg.setImageDrawable(null)
        binding.ivNum.setImageDrawable(null)
        binding.ivAvatar.setImageDrawable(null)
    }

    /**
     * Drops the callback first so nothing is notified, then stops the animation, frees the images
     * and hides the view.
     */
    fun release() {
        onAnimEnd = null
        clearAnimator()
        clearImages()
        setVisibility(View.GONE)
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    /**
     * Values are in dp and converted with getDp where they are applied.
     */
    private data class AvatarLayoutConfig(
        val sizeDp: Int,
        val topMarginDp: Int,
        val startMarginDp: Int?
    )

    companion object {
        private const val BG_ANIM_DURATION = 2000L
    }

}
