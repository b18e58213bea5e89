/*
 * Shows one gift message as a sliding banner with a lucky cash-back badge: it slides in, holds for
 * two seconds, then fades out. setData fills the views, and once layout has run it starts the
 * slide-in. The slide-in chains a short settle animation, and the end of that settle schedules a
 * runnable that calls animOut. When the fade-out ends, the view is hidden, alpha is reset and
 * animEnd runs, which hands the message to onAnimEnd and clears msgJson. isAnimDone is false from
 * setData until that point, and isInAnimOut is true only while the fade-out runs.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftLuckJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.room.utils.GiftUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.view.LiveAvatarView

import org.greenrobot.eventbus.EventBus

class LiveGiftLuckItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Makes setData's posted block build the fade-out set only on its first run; animOut builds a
     * fresh set each time anyway.
     */
    var isInit = false
    var animInTranXSecond: ObjectAnimator? = null
    var animInTranX: ObjectAnimator? = null
    /**
     * Receives the message that just finished showing, before msgJson is set back to null.
     */
    var onAnimEnd: ((GiftMsgJson?) -> Unit)? = null
    /**
     * Invoked right after the fade-out starts, not when it ends.
     */
    var startAnimEnd: (() -> Unit)? = null
    var animSetOut: AnimatorSet = AnimatorSet()

    var msgJson: GiftMsgJson? = null
    var isAnimDone = true
    var isInAnimOut = false

    init {
        inflate(context, R.layout.view_gift_msg_luck_item, this)
        visibility = INVISIBLE

        findViewById<LiveAvatarView>(R.id.avatar_view_from).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_nick_from).setOnClickListener(this)
        // In right-to-left layouts the background image is mirrored horizontally.
        if (Language2Util.isRtl()) {
            findViewById<ImageView>(R.id.iv_bg).rotationY = 180f
        }
        // Tapping the background posts a gift click event with the room host's member id (or 0)
        // and the current gift id (or 0).
        findViewById<ImageView>(R.id.iv_bg).setOnClickListener {
            EventBus.getDefault().post(
                ClickUserGiftEvent(
                    RoomInstance.getInstance().host?.member?.id ?: 0,
                    "live_giftsend_notice",
                    msgJson?.gift_id ?: 0
                )
            )
        }
    }

    fun setData(giftMsgJson: GiftMsgJson) {
        isAnimDone = false
        msgJson = giftMsgJson
        findViewById<LiveAvatarView>(R.id.avatar_view_from).setAvatar(giftMsgJson.member)
        findViewById<TextView>(R.id.tv_nick_from).text = giftMsgJson.member?.name

        findViewById<ImageView>(R.id.iv_send_gift).glideLoad(giftMsgJson.thumbUrl)
        // This replaces the listener set in init, so avatar taps post "present" for this message's
        // sender instead of going through onClick's "present_little".
        findViewById<LiveAvatarView>(R.id.avatar_view_from).setOnClickListener {
            EventBus.getDefault().post(ClickUserEvent(giftMsgJson.member?.id ?: 0, "present"))
        }
        // A null pk_level counts as 0, so only levels 4 and up show the vip background.
        if ((giftMsgJson.pk_level ?: 0) > 3) {
            findViewById<ImageView>(R.id.iv_vip_bg).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_vip_bg).visibility = GONE
        }

        // Cash-back entry of the single receiver, if any
        val giftLuckJson: GiftLuckJson? = if (giftMsgJson.to_members!=null && giftMsgJson.to_members!!.size==1 && giftMsgJson.cash_back_list != null) {
            // findLast keeps the last cash-back entry matching the sole receiver; with zero or
            // several receivers, or no list, giftLuckJson is null.
            giftMsgJson.cash_back_list?.findLast {
                it.member?.id == giftMsgJson.to_members?.get(0)?.id
            }
        } else {
            null
        }
        // A missing entry asks for the level 0 background; if no resource comes back, the previous
        // background stays.
        GiftUtils.getLuckyBannerBg(giftLuckJson?.lucky_level ?: 0)?.also {
            findViewById<ImageView>(R.id.iv_bg).setImageResource(it)
        }
        // Only level 4 uses the high-level frame. Every other case, including a null entry, uses
        // the low-level frame with icon level 1 as fallback. Both texts print max_rate through a
        // template, so a missing rate reads "null".
        if (giftLuckJson?.lucky_level == 4) {
            findViewById<FrameLayout>(R.id.fl_high_level).visibility = VISIBLE
            findViewById<FrameLayout>(R.id.fl_low_level).visibility = INVISIBLE
            findViewById<ImageView>(R.id.iv_high_level).setImageResource(GiftUtils.getLuckyBannerIcon(4)!!)
            findViewById<TextView>(R.id.tv_high_level).text = "${giftLuckJson?.max_rate}"
        } else {
            findViewById<FrameLayout>(R.id.fl_high_level).visibility = INVISIBLE
            findViewById<FrameLayout>(R.id.fl_low_level).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_low_level).setImageResource(GiftUtils.getLuckyBannerIcon(giftLuckJson?.lucky_level?:1)!!)
            findViewById<TextView>(R.id.tv_low_level).text = "${giftLuckJson?.max_rate}"
        }

        // Posting waits for layout so width is known for the off-screen start. Removing the
        // pending runnable stops an earlier message's scheduled fade-out from hiding this one.
        post {
            if (!isInit) {
                initAnimOut()
                isInit = true
            }
            removeCallbacks(runnable)
            animIn()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avatar_view_from, R.id.tv_nick_from -> EventBus.getDefault()
                .post(ClickUserEvent(msgJson?.member?.id ?: 0, "present_little"))
            R.id.tv_nick_to -> {
                if (msgJson?.is_all == true) {
                    RoomOnlineSheet.open(context as Activity)
                } else
                if (msgJson?.to_members?.size == 1) {
                    EventBus.getDefault()
                        .post(ClickUserEvent(msgJson?.to_members?.get(0)?.id ?: 0, "present_little"))
                }
            }
        }
    }

    /**
     * With width 300 px, the view moves from -300 to 10dp right of rest in 300 ms, then settles
     * from 10dp back to 0 in 200 ms.
     */
    private fun animIn() {
        visibility = VISIBLE
        animInTranXSecond = ObjectAnimator.ofFloat(this, "translationX", UIUtils.dpToPx(10f).toFloat(), 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Holds the fully shown banner for 2000 ms before the runnable starts the
                    // fade-out.
                    postDelayed(runnable, 2000)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            interpolator = PathInterpolatorCompat.create(0.4F, 0F, 0.6F, 1F)
            duration = 200
        }
        val f = UIUtils.dpToPx(10F).toFloat()
        // Starting at minus the view's own width puts the banner just off its left edge.
        val f2 = -width.toFloat()
        animInTranX = ObjectAnimator.ofFloat(this, "translationX", f2, f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animInTranXSecond?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            interpolator = PathInterpolatorCompat.create(0.4F, 0F, 0.6F, 1F)
            duration = 300
        }
        animInTranX?.start()
    }
    private fun animEnd() {
        // The callback runs before msgJson is cleared, so it still gets this message.
        onAnimEnd?.also { it(msgJson) }
        isAnimDone = true
        msgJson = null
    }

    private val runnable = Runnable {
        animOut()
    }

    fun animOut() {
        isInAnimOut = true
        // Rebuilding here means each fade-out starts from a new set with a single end listener.
        initAnimOut()
        animSetOut.start()
        startAnimEnd?.invoke()
    }

    /**
     * Fades alpha from 1 to 0 over 400 ms. The end listener hides the view and restores alpha to
     * 1, so the next slide-in is fully opaque.
     */
    private fun initAnimOut() {
        animSetOut = AnimatorSet()
        val translationAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        translationAnim.duration = 400

        animSetOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = INVISIBLE
                alpha = 1f
                isInAnimOut = false
                animEnd()
            }

        })
        animSetOut.interpolator = PathInterpolatorCompat.create(0.4F, 0F, 0.6F, 1F)
        animSetOut.play(translationAnim)
    }

    fun release() {
        // Cancelling an AnimatorSet also fires onAnimationEnd, so this still hides the view and
        // runs animEnd.
        animSetOut.cancel()
    }
}
