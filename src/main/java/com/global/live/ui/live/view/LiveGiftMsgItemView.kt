/*
 * Shows one gift notice that slides in from the left, shows who sent a gift to whom and how many,
 * and then fades out. setData fills in the views, posts the gift events and queues animIn on the
 * view's message queue. animIn chains two translation animators. For type 0 messages it then
 * schedules a runnable that calls animOut after a delay. refreshCount redraws the count with a
 * two-stage scale bounce. The fade-out set hides the view, resets alpha, clears msgJson and
 * invokes onAnimEnd, and isAnimDone and isInAnimOut track these phases.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.animation.PathInterpolatorCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.event.GiftAnimStartEvent
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.event.GiftMsgEvent
import com.global.base.ext.getDp
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.utils.LiveUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils

import com.global.live.ui.live.ext.dp
import kotlinx.android.synthetic.main.view_gift_msg_item.view.*

import org.greenrobot.eventbus.EventBus

class LiveGiftMsgItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), View.OnClickListener {
    /**
     * The count bounce has two stages. The first pair scales ll_count from 1.6 to 0.8, and the end
     * of the X animator starts both "Second" animators, which scale from 0.8 back to 1.
     */
    var animInScaleX: ObjectAnimator? = null
    var animInScaleY: ObjectAnimator? = null
    var animInScaleXSecond: ObjectAnimator? = null
    var animInScaleYSecond: ObjectAnimator? = null
    /**
     * The slide-in has two stages. animInTranX ends 10dp right of the resting place, and
     * animInTranXSecond settles the view back to 0.
     */
    var animInTranX: ObjectAnimator? = null
    var animInTranXSecond: ObjectAnimator? = null
    /**
     * Invoked from animEnd once the fade-out has finished.
     */
    var onAnimEnd: (() -> Unit)? = null
    /**
     * Invoked as soon as animOut starts the fade. animOutByBig does not invoke it.
     */
    var startAnimEnd: (() -> Unit)? = null
    /**
     * Makes sure the first posted block builds animSetOut only once. animOut rebuilds it anyway.
     */
    var isInit: Boolean = false
    /**
     * True from the start of animOut or animOutByBig until the fade's end listener runs.
     */
    var isInAnimOut: Boolean = false
    /**
     * Replaced by each initAnimOut call, so release cancels only the most recently built set.
     */
    var animSetOut: AnimatorSet = AnimatorSet()

    /**
     * Set to false by setData and back to true in animEnd after the fade-out.
     */
    var isAnimDone = true
    /**
     * Cleared at the end of the fade, so a later click falls back to id 0 or does nothing.
     */
    var msgJson: GiftMsgJson? = null

    // Hides the item once it has been shown long enough
    private val runnable = Runnable { animOut() }

    /**
     * The view starts INVISIBLE and becomes visible only when animIn runs. In RTL layouts the
     * background is mirrored by rotating it 180 degrees around Y.
     */
    init {
        inflate(context, R.layout.view_gift_msg_item, this)
        visibility = View.INVISIBLE
        avatar_view_from.setOnClickListener(this)
        tv_nick_from.setOnClickListener(this)
        avatar_view_to.setOnClickListener(this)
        tv_nick_to.setOnClickListener(this)
        if (RtlUtils.isRtl()) {
            iv_bg.rotationY = 180f
        }

        // Tapping the background posts the room host's id together with the current gift id, not
        // the sender's id.
        iv_bg.setOnClickListener {
            EventBus.getDefault().post(
                ClickUserGiftEvent(
                    RoomInstance.getInstance().host?.member?.id ?: 0L,
                    "live_giftsend_notice",
                    msgJson?.gift_id ?: 0L
                )
            )
        }

        // The count animators target ll_count and are built once here. animCount only restarts
        // them.
        initAnimCount()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avatar_view_from, R.id.tv_nick_from -> {
                EventBus.getDefault()
                    .post(ClickUserEvent(msgJson?.member?.id ?: 0L, "present_little"))
            }
            R.id.avatar_view_to, R.id.tv_nick_to -> {
                msgJson?.let {
                    if (it.is_all) {
                        // A gift to the whole room opens the online-member sheet. A gift to
                        // several named receivers does nothing on click.
                        RoomOnlineSheet(context as Activity).showOption()
                    } else if (it.to_members?.size == 1) {
                        EventBus.getDefault()
                            .post(ClickUserEvent(msgJson?.to_members?.get(0)?.id ?: 0L, "present_little"))
                    }
                }
            }
        }
    }

    /**
     * Fills the sender, receiver and background layout first, then the count and gift image. It
     * then queues the slide-in and posts one GiftMsgEvent per receiver, or a single one for
     * whole-room gifts.
     */
    fun setData(giftMsgJson: GiftMsgJson) {
        EventBus.getDefault().post(GiftAnimStartEvent(giftMsgJson))
        isAnimDone = false
        msgJson = giftMsgJson
        avatar_view_from.setAvatar(giftMsgJson.member)
        tv_nick_from.text = giftMsgJson.member?.name
        // Replaces the onClick listener from init with one that reports "present" as the source.
        tv_nick_from.setOnClickListener {
            EventBus.getDefault().post(
                ClickUserEvent(
                    giftMsgJson.member?.id ?: 0L,
                    "present"
                )
            )
        }
        // A single target, whether the whole room or one member, uses the wide 340dp background
        // with the receiver section shown.
        if (giftMsgJson.is_all) {
            ll_to.visibility = View.VISIBLE
            tv_nick_to.text = resources.getString(R.string.All_in_the_room)
            // Restores onClick, because an earlier single-receiver message may have installed its
            // own listener.
            tv_nick_to.setOnClickListener(this)
            val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIUtils.dpToPx(340F)
            layoutParams.height = UIUtils.dpToPx(60F)
            iv_bg.layoutParams = layoutParams
            iv_bg.setImageResource(R.drawable.ic_gift_left_bg_big)

            avatar_view_to.setImageResource(R.drawable.ic_all_room)
        } else {
            if (giftMsgJson.to_members?.size == 1) {
                ll_to.visibility = View.VISIBLE
                avatar_view_to.setAvatarDirect(giftMsgJson.to_members?.get(0))
                tv_nick_to.text = giftMsgJson.to_members?.get(0)?.name
                val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = UIUtils.dpToPx(340F)
                layoutParams.height = UIUtils.dpToPx(60F)
                iv_bg.layoutParams = layoutParams
                iv_bg.setImageResource(R.drawable.ic_gift_left_bg_big)
                tv_nick_to.setOnClickListener {
                    EventBus.getDefault().post(
                        ClickUserEvent(
                            giftMsgJson.to_members?.get(0)?.id ?: 0L,
                            "present"
                        )
                    )
                }
            } else if ((giftMsgJson.to_members?.size ?: 0) > 1) {
                // With several receivers the receiver section is hidden and the background narrows
                // to 277dp.
                ll_to.visibility = View.GONE
                val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = UIUtils.dpToPx(277F)
                layoutParams.height = UIUtils.dpToPx(60F)
                iv_bg.layoutParams = layoutParams
                iv_bg.setImageResource(R.drawable.ic_gift_left_bg)

            }
        }
        // The displayed total depends on the target. Example: a whole-room gift with cnt 2 and
        // to_members_num 5 shows 10. A type 0 gift with cnt 3 and two receivers shows 6, and with
        // null to_members it shows 3. Any other type shows cnt alone.
        if (giftMsgJson.is_all) {
            setCount(giftMsgJson.cnt * giftMsgJson.to_members_num)
        } else {
            if (giftMsgJson.type == 0) {
                setCount(giftMsgJson.cnt * (giftMsgJson.to_members?.size ?: 1))
            } else {
                setCount(giftMsgJson.cnt)
            }
        }
        iv_gift.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
        iv_gift.setImageURI(giftMsgJson.thumbUrl)

        // Posting defers the work until after layout, so width is known when animIn starts at
        // -width. removeCallbacks drops a fade still pending from the previous message.
        post {
            if (!isInit) {
                initAnimOut()
                isInit = true
            }
            removeCallbacks(runnable)
            animIn()
        }
        if (giftMsgJson.is_all) {
            EventBus.getDefault().post(GiftMsgEvent(msgJson))
        } else {
            // One message per receiver; only the receiver itself keeps the gift receive info
            msgJson?.to_members?.forEach {
                // Each posted copy gets a new one-element to_members list holding only this
                // receiver. gfitRecv is nulled unless that receiver is the current account.
                var msg = msgJson?.copy()
                if (!AccountManager.getInstance().isSelf(it.id)) {
                    msg?.gfitRecv = null
                }
                msg?.to_members = ArrayList()
                msg?.to_members?.add(it)
                EventBus.getDefault().post(GiftMsgEvent(msg))
            }
        }
        liveEvent(context, "live_show", "live_giftsend_notice", HashMap<String, Any>())

    }

    /**
     * Each stage uses the same ease curve. Bounce example: 180ms shrinking from 1.6 to 0.8, then
     * 60ms growing to 1, about 240ms in all.
     */
    fun initAnimCount() {
        animInScaleX = ObjectAnimator.ofFloat(ll_count, "scaleX", 1.6F, 0.8F)
        animInScaleY = ObjectAnimator.ofFloat(ll_count, "scaleY", 1.6F, 0.8F)
        animInScaleX?.addListener(object : AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            // The first stage chains into the second only through the X animator's end callback,
            // so cancelling it also skips the second stage.
            override fun onAnimationEnd(p0: Animator?) {
                animInScaleXSecond?.start()
                animInScaleYSecond?.start()
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }
        })
        animInScaleX?.setDuration(180)
        animInScaleY?.setDuration(180)
        animInScaleX?.setInterpolator(PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F))
        animInScaleY?.setInterpolator(PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F))
        animInScaleXSecond = ObjectAnimator.ofFloat(ll_count, "scaleX", 0.8F, 1F)
        animInScaleYSecond = ObjectAnimator.ofFloat(ll_count, "scaleY", 0.8F, 1F)
        animInScaleXSecond?.setDuration(60)
        animInScaleYSecond?.setDuration(60)
        animInScaleXSecond?.setInterpolator(PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F))
        animInScaleYSecond?.setInterpolator(PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F))
    }

    /**
     * New translation animators are built on every call. The slide goes from -width to +10dp in
     * 300ms, then back to 0 in 200ms.
     */
    private fun animIn() {
        visibility = View.VISIBLE
        animInTranXSecond = ObjectAnimator.ofFloat(this, "translationX", UIUtils.dpToPx(10F).toFloat(), 0F)
        animInTranXSecond?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Only type 0 messages hide themselves 1500ms after settling. Other types stay
                // until animOut or animOutByBig is called.
                if (msgJson?.type == 0) {
                    postDelayed(runnable, 1500L)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        animInTranXSecond?.interpolator = PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F)
        animInTranXSecond?.duration = 200
        val startX = UIUtils.dpToPx(10F)
        animInTranX = ObjectAnimator.ofFloat(
            this,
            "translationX",
            -this.width.toFloat(),
            startX.toFloat()
        )
        animInTranX?.addListener(object : AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                animInTranXSecond?.start()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }
        })
        animInTranX?.setInterpolator(PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F))
        animInTranX?.duration = 300
        animInTranX?.start()
    }

    fun refreshCount() {
        // For type 0, each refresh restarts the hide timer at 2000ms, so repeated refreshes keep
        // the view showing.
        if (msgJson?.type == 0) {
            removeCallbacks(runnable)
            postDelayed(runnable, 2000L)
        }
        // Unlike setData, the count here is cnt alone, not multiplied by the number of receivers.
        setCount(msgJson?.cnt ?: 0)
        animCount()
    }

    /**
     * Draws the number as one image per decimal digit, each 23.25 by 30dp. Example: 105 adds three
     * ImageViews for 1, 0 and 5. Zero or a negative count leaves the row empty.
     */
    fun setCount(count: Int = 0) {
        ll_gift_num.removeAllViews()
        if (count > 0) {
            val chars = count.toString()
            for (i in chars.indices) {
                val imgView = ImageView(context)
                imgView.setImageResource(
                    LiveUtils.getImg(
                        NumberUtils.parseInt(chars[i].toString())
                    )
                )
                ll_gift_num.addView(
                    imgView,
                    FrameLayout.LayoutParams(23.25F.dp.toInt(), 30.dp.toInt())
                )
            }
        }
    }

    fun animCount() {
        animInScaleX?.start()
        animInScaleY?.start()

    }

    /**
     * The callback runs before isAnimDone becomes true, and the end listener clears msgJson only
     * after this returns.
     */
    private fun animEnd() {
        onAnimEnd?.invoke()
        isAnimDone = true
    }

    /**
     * Builds a new fade set each time, so repeated calls never stack listeners on one set.
     */
    fun animOut() {
        isInAnimOut = true
        initAnimOut()
        animSetOut.start()
        startAnimEnd?.invoke()
    }

    fun animOutByBig() {
        isInAnimOut = true
        initAnimOut()
        animSetOut.start()
    }

    /**
     * The fade is 400ms, from alpha 1 to 0.
     */
    private fun initAnimOut() {
        animSetOut = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1F, 0F)
        alpha.duration = 400
        animSetOut.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // Alpha is reset to 1 while the view is already invisible, so the next animIn starts
            // fully opaque.
            override fun onAnimationEnd(animation: Animator?) {
                visibility = View.INVISIBLE
                this@LiveGiftMsgItemView.alpha = 1F
                animEnd()
                msgJson = null
                isInAnimOut = false
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        animSetOut.interpolator = PathInterpolatorCompat.create(0.4F, 0.0F, 0.6F, 1.0F)
        animSetOut.play(alpha)
    }

    /**
     * Cancelling a running AnimatorSet still calls onAnimationEnd, so the view is hidden and
     * onAnimEnd fires.
     */
    fun release() {
        animSetOut.cancel()
    }
}
