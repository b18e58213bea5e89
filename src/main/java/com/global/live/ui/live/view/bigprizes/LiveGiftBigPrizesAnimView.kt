/*
 * Plays a one-shot big-prize gift effect made of a WebP background and a PAG animation. The PAG
 * animation's text and image layers are filled from the reward data and the gift sender's avatar.
 * startAnim loads the background and starts an async PAG load. The load callback, posted to the UI
 * thread, plays the composition, swaps in the text and avatar, shows the view and schedules
 * closeRunnable. finishAnim and release both use clearCurrentAnim to cancel that runnable and
 * empty the views, but only finishAnim calls onAnimEnd, because release nulls it first.
 */
package com.global.live.ui.live.view.bigprizes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.global.base.ext.clear
import com.global.base.ext.glideLoadWebp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.AnimationInfoJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.RewardAnimationListJson
import com.global.base.utils.ActivityUtils
import com.global.live.room.databinding.ViewLiveGiftBigPrizesAnimBinding
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage

class LiveGiftBigPrizesAnimView(context: Context) : FrameLayout(context) {

    private val binding = ViewLiveGiftBigPrizesAnimBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fixed display time in milliseconds, counted from when playback starts rather than from the
     * composition's own length, so finishAnim runs 2 seconds after play.
     */
    private val DISPLAY_DURATION = 2_000L

    /**
     * Invoked from finishAnim after a timed close or a failed PAG load; release sets it to null so
     * later teardown stays silent.
     */
    var onAnimEnd: (() -> Unit)? = null

    /**
     * A single stored instance, so removeCallbacks in clearCurrentAnim cancels exactly the
     * runnable that loadPag posted.
     */
    private val closeRunnable = Runnable { finishAnim() }

    fun startAnim(
            kind: Int, animData: AnimationInfoJson, giftData: GiftMsgJson,
            bigPrizeData: RewardAnimationListJson, isLowDeviceLevel: Boolean
    ) {
        // 图片
        binding.ivBg.glideLoadWebp(
            if (isLowDeviceLevel && animData.low_dynamic_bg.isNNNEmpty()) animData.low_dynamic_bg else animData.dynamic_bg,
            1
        )
        // PAG
        loadPag(animData, giftData, bigPrizeData, isLowDeviceLevel)
    }

    private fun loadPag(
            animData: AnimationInfoJson, giftData: GiftMsgJson,
            bigPrizeData: RewardAnimationListJson, isLowDeviceLevel: Boolean
    ) {
        // low_dynamic_animation is picked only when isLowDeviceLevel is true and isNNNEmpty
        // returns true for it; otherwise dynamic_animation is used, mirroring the background
        // choice in startAnim.
        val url = if (isLowDeviceLevel && animData.low_dynamic_animation.isNNNEmpty()) animData.low_dynamic_animation else animData.dynamic_animation
        // The load callback may arrive off the UI thread, so all PAGView and visibility work is
        // moved onto this view's queue with post.
        PAGFile.LoadAsync(url) { file ->
            post {
                // If the view was detached or its activity destroyed during the load, nothing
                // happens and onAnimEnd is not invoked.
                if (!isAttachedToWindow || ActivityUtils.isDestroy(context)) {
                    return@post
                }
                // A null file means the load failed, so the effect ends at once and onAnimEnd
                // still fires.
                if (file == null) {
                    finishAnim()
                    return@post
                }
                binding.pagView.setComposition(file)
                // The composition plays a single time; hiding it is left to closeRunnable.
                binding.pagView.setRepeatCount(1)
                binding.pagView.play()
                // 替换 text
                replaceTextHolder(file, bigPrizeData)
                // The avatar arrives later through Glide and replaces image layer 0 of the same
                // PAGFile that pagView is already playing.
                replaceImageHolder(file, giftData)
                // The view becomes visible only once a composition is set, so a failed load never
                // shows just the background.
                visibility = View.VISIBLE
                // 展示结束
                postDelayed(closeRunnable, DISPLAY_DURATION)
            }
        }
    }

    private fun replaceImageHolder(pagFile: PAGFile, giftData: GiftMsgJson) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    pagFile.replaceImage(0, PAGImage.FromBitmap(resource))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        // Glide refuses to start a load for a destroyed activity, so the avatar is skipped in that
        // case.
        if (ActivityUtils.isDestroy(context)) return
        Glide.with(this).asBitmap()
            .load(giftData.member?.avatar_urls?.lowResolution).into(target)
    }

    private fun replaceTextHolder(pagFile: PAGFile, bigPrizeData: RewardAnimationListJson) {
        try {
            // Text layer 0 receives the points and layer 1 receives the count, each skipped when
            // getTextData returns null; for example, points null and num 3 give "0" and "x3".
            pagFile.getTextData(0)?.let {
                val font = PAGFont.RegisterFont(context.assets, "ttf/Roboto-Bold.ttf")
                it.fontFamily = font.fontFamily
                it.fontStyle = font.fontStyle
                it.text = ("${bigPrizeData.points ?: 0}")
                pagFile.replaceText(0, it)
            }
            pagFile.getTextData(1)?.let {
                val font = PAGFont.RegisterFont(context.assets, "ttf/Roboto-Bold.ttf")
                it.fontFamily = font.fontFamily
                it.fontStyle = font.fontStyle
                it.text = ("x${bigPrizeData.num ?: 0}")
                pagFile.replaceText(1, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun finishAnim() {
        clearCurrentAnim()
        visibility = View.GONE
        onAnimEnd?.invoke()
    }

    private fun clearCurrentAnim() {
        removeCallbacks(closeRunnable)
        binding.pagView.stop()
        // Setting a null composition drops pagView's reference to the finished PAGFile.
        binding.pagView.setComposition(null)
        binding.ivBg.clear()
        binding.ivBg.setImageDrawable(null)
    }

    /**
     * Tears down without notifying a listener, because onAnimEnd is cleared before
     * clearCurrentAnim runs.
     */
    fun release() {
        onAnimEnd = null
        clearCurrentAnim()
        visibility = View.GONE
    }

    /**
     * Detaching cancels any pending close and clears the listener, so a removed view never calls
     * back.
     */
    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
