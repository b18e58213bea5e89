/*
 * Renders one banner page: a PAG pendant animation, a gift icon with a tag image, and a click that
 * opens the entry's url. setData stores the entry and then either shows a single icon or starts a
 * slideshow when there are several gifts. The slideshow is a loop: showNextImage posts
 * showNextRunnable, the runnable fades the icon out, swaps it and fades it back in, and the
 * fade-in's end callback calls showNextImage again. Attaching the view to a window restarts this
 * loop, and detaching stops it.
 */
package com.global.live.ui.live.view.goldmainer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.MinerBannerJson
import com.global.base.json.live.MinerGiftItems
import com.global.live.room.R
import kotlinx.android.synthetic.main.view_room_banner_enter_gold_miner.view.*
import org.libpag.PAGFile

class GoldMinerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    /**
     * Holds the last entry passed to setData, which the click handler, the slideshow runnable and
     * onAttachedToWindow all read.
     */
    var mData: MinerBannerJson? = null
    var currentIndex = 0
    var iconHideAnim: ObjectAnimator? = null
    var iconShowAnim: ObjectAnimator? = null

    init {
        inflate(context, R.layout.view_room_banner_enter_gold_miner, this)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setOnClickListener {
            if (this.mData?.url != null) HiyaBase.openActivityByUrl(
                context, this.mData?.url ?: ""
            )
        }
    }

    fun setData(data: MinerBannerJson?) {
        this.mData = data
        // The composition is loaded only on the first setData, so rebinding a recycled page keeps
        // the pendant animation running instead of restarting it.
        if (pag_view.composition == null) {
            pag_view.composition = PAGFile.Load(context.assets, "anim/room_gold_miner_pendant.pag")
            pag_view.setRepeatCount(0)
            pag_view.play()
        }
        data?.gift_items?.let { gift ->
            if (gift.size > 1) {
                startImageSlideshow(gift)
            } else if (gift.size == 1) {
                val iconUrl = gift[0].icon
                iconUrl?.let {
                    iv_icon.glideLoad(iconUrl)
                }
            }
        }
    }

    fun setGiftIconData(data: MinerGiftItems) {
        iv_icon.glideLoad(data.icon)
        // Tags 1, 2 and 3 each pick a label drawable, and any other value sets resource 0, which
        // clears the tag image.
        when (data.tag) {
            1 -> {
                iv_tag.setImageResource(R.drawable.ic_room_banner_gold_miner_label_r)
            }

            2 -> {
                iv_tag.setImageResource(R.drawable.ic_room_banner_gold_miner_label_sr)
            }

            3 -> {
                iv_tag.setImageResource(R.drawable.ic_room_banner_gold_miner_label_ssr)
            }

            else -> {
                iv_tag.setImageResource(0)
            }
        }
    }

    // Fades the current icon out, switches to the next gift and fades it back in
    val showNextRunnable = Runnable {
        mData?.let {
            val giftList = it.gift_items
            if (giftList != null && giftList.size > 0) {
                iconHideAnim =
                    ObjectAnimator.ofFloat(fl_icon_container, "alpha", 1f, 0f).setDuration(320)
                iconHideAnim?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The index wraps around, so with 3 gifts it goes 0, 1, 2, 0. This runs
                        // only after the fade-out ends, so the swap happens while the container is
                        // invisible.
                        currentIndex = (currentIndex + 1) % giftList.size
                        val giftItem = giftList[currentIndex]
                        setGiftIconData(giftItem)
                        iconShowAnim =
                            ObjectAnimator.ofFloat(fl_icon_container, "alpha", 0f, 1f)
                                .setDuration(320)
                        iconShowAnim?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Chains the next cycle, so each icon stays fully visible for
                                // about 360 ms, followed by 640 ms of fading around the swap.
                                showNextImage()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                        iconShowAnim?.start()

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                iconHideAnim?.start()
            }
        }
    }

    fun showNextImage() {
        postDelayed(showNextRunnable, 360)
    }

    fun startImageSlideshow(items: ArrayList<MinerGiftItems>) {
        // Listeners are removed before cancelling because cancel also fires onAnimationEnd. That
        // callback would otherwise advance the index and schedule a second cycle alongside the new
        // one.
        iconHideAnim?.removeAllListeners()
        iconHideAnim?.cancel()
        iconShowAnim?.removeAllListeners()
        iconShowAnim?.cancel()
        removeCallbacks(showNextRunnable)
        // A cancelled fade can leave the container partly transparent, so opacity is restored
        // before the first icon shows.
        fl_icon_container.alpha = 1f
        currentIndex = 0
        val giftItem = items[currentIndex]
        setGiftIconData(giftItem)
        showNextImage()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching stopped the loop, so a page re-attached with several gifts starts again from
        // the first gift.
        mData?.gift_items?.let { if (it.size > 1) startImageSlideshow(it) }
    }

    override fun onDetachedFromWindow() {
        iconShowAnim?.cancel()
        iconShowAnim = null
        iconHideAnim?.removeAllListeners()
        iconHideAnim?.cancel()
        iconHideAnim = null
        // Removing the callback last also drops any post made by iconShowAnim's end listener. That
        // listener is kept, so the cancel above may still trigger it.
        removeCallbacks(showNextRunnable)
        super.onDetachedFromWindow()
    }
}
