/*
 * Shows one gift message as a banner: sender avatar and name, optionally one recipient or the
 * whole room, the gift thumbnail and the count drawn as digit images, sliding in from the left and
 * then fading out. setData fills the views and posts a runnable that stops any running slide,
 * pending fade or running fade before calling animIn. animIn chains two translationX animators,
 * and the end of the second schedules the fade runnable. The fade's end listener hides the view,
 * restores alpha and clears msgJson. Name, avatar and background clicks post events on EventBus.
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
import android.widget.RelativeLayout

import androidx.core.view.animation.PathInterpolatorCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.global.live.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.utils.LiveUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils

import kotlinx.android.synthetic.main.view_gift_msg_item.view.*

import org.greenrobot.eventbus.EventBus

class LiveGiftMsgTopItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Message currently on screen; read by the click handlers and by the slide-in end listener to
     * pick the hold delay, and set to null when the fade ends.
     */
    var msgJson: GiftMsgJson? = null

    init {
        inflate(context, R.layout.view_gift_msg_item, this)
        // Stays invisible until animIn runs, so an empty banner is never shown.
        visibility = INVISIBLE
        avatar_view_from.setOnClickListener(this)
        tv_nick_from.setOnClickListener(this)
        avatar_view_to.setOnClickListener(this)
        tv_nick_to.setOnClickListener(this)
        if (RtlUtils.isRtl()) {
            iv_bg.rotationY = 180f
        }
        // Posts the host member id (0 when there is no host), a source tag and the current gift id
        // (0 once msgJson is cleared).
        iv_bg.setOnClickListener {
            EventBus.getDefault().post(ClickUserGiftEvent(RoomInstance.getInstance().host?.member?.id ?: 0, "live_giftsend_notice", msgJson?.gift_id ?: 0))
        }
    }

    fun setData(giftMsgJson: GiftMsgJson) {
        msgJson = giftMsgJson
        avatar_view_from.setAvatar(giftMsgJson.member)
        tv_nick_from.text = giftMsgJson.member?.name
        // Replaces the shared listener set in init with one bound to this message, so sender-name
        // taps post "present" rather than the "present_little" sent from onClick.
        tv_nick_from.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                EventBus.getDefault().post(ClickUserEvent(giftMsgJson.member?.id ?: 0, "present"))
            }
        })
        // Three layouts: whole room or a single recipient get the wide 340x60 dp background and a
        // visible recipient row, while several recipients hide the row and use the 277 dp
        // background. With is_all false and a null or empty list, no branch runs and the views
        // keep the previous message's layout.
        if (giftMsgJson.is_all) {
            ll_to.visibility = VISIBLE
            tv_nick_to.text = resources.getString(R.string.All_in_the_room)
            // Restores the shared listener so the tap reaches onClick, which opens the room member
            // sheet.
            tv_nick_to.setOnClickListener(this)
            val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIUtils.dpToPx(340f)
            layoutParams.height = UIUtils.dpToPx(60f)
            iv_bg.layoutParams = layoutParams
            iv_bg.setImageResource(R.drawable.ic_gift_left_bg_big)
            avatar_view_to.setImageResource(R.drawable.ic_all_room)

        } else if (giftMsgJson.to_members?.size == 1) {
            ll_to.visibility = VISIBLE
            avatar_view_to.setAvatarDirect(giftMsgJson.to_members?.get(0))
            tv_nick_to.text = giftMsgJson.to_members?.get(0)?.name
            val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIUtils.dpToPx(340f)
            layoutParams.height = UIUtils.dpToPx(60f)
            iv_bg.layoutParams = layoutParams
            iv_bg.setImageResource(R.drawable.ic_gift_left_bg_big)
            tv_nick_to.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    EventBus.getDefault().post(ClickUserEvent(giftMsgJson.to_members?.get(0)?.id ?: 0, "present"))
                }
            })
        } else if ((giftMsgJson.to_members?.size ?: 0) > 1) {
            ll_to.visibility = GONE
            val layoutParams = iv_bg.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIUtils.dpToPx(277f)
            layoutParams.height = UIUtils.dpToPx(60f)
            iv_bg.layoutParams = layoutParams
            iv_bg.setImageResource(R.drawable.ic_gift_left_bg)
        }
        // Total shown, for example is_all with cnt 3 and to_members_num 20 gives 60, and type 0
        // with cnt 2 and three recipients gives 6. A null list counts as one recipient.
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
        // Runs on a later pass of the main thread queue, so the restart uses the view's laid-out
        // width.
        post(object : Runnable {
            override fun run() {
                // Builds the fade set on the first message only; animOut rebuilds it on every call
                // anyway.
                if (!isInit) {
                    initAnimOut()
                    isInit = true
                }
                // Order matters: cancelling a running first slide fires its end listener, which
                // starts the old second slide. That is cancelled next, and its end listener posts
                // the fade runnable, which removeCallbacks then drops.
                animInTranX?.cancel()
                animInTranXSecond?.cancel()
                removeCallbacks(runnable)
                animSetOut.cancel()
                // Cancelling a running fade fires its end listener, which nulls msgJson, so it is
                // set again before the new slide starts.
                msgJson = giftMsgJson
                animIn()
            }
        })
    }


    private val runnable = object : Runnable {
        override fun run() {
            animOut()
        }
    }


    /**
     * Adds one 30x40 dp ImageView per decimal digit, for example 60 gives images for 6 and 0. Zero
     * or negative counts leave the row empty.
     */
    fun setCount(count: Int = 0) {
        ll_gift_num.removeAllViews()
        if (count > 0) {
            val tempCount = count.toString()
            for (i in tempCount.indices) {
                val c = tempCount[i]
                val iv = ImageView(context)
                val image = NumberUtils.parseInt(c.toString())
                val img = LiveUtils.getImg(image)
                iv.setImageResource(img)
                ll_gift_num.addView(iv, LayoutParams(30.dp.toInt(), 40.dp.toInt()))
            }
        }
    }


    /**
     * Sender taps post "present_little". Recipient taps open the sheet for the whole room or post
     * the single recipient's id, and do nothing for several recipients.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.avatar_view_from || v?.id == R.id.tv_nick_from -> {
                EventBus.getDefault().post(ClickUserEvent(msgJson?.member?.id ?: 0, "present_little"))
            }
            v?.id == R.id.avatar_view_to || v?.id == R.id.tv_nick_to -> {
                when {
                    msgJson != null && msgJson?.is_all == true -> {
                        // The cast requires the view to have been created with an Activity
                        // context.
                        RoomOnlineSheet(context as Activity).showOption()
                    }
                    // Elvis binds tighter than ==, so this reads (size ?: 0) == 1.
                    msgJson?.to_members?.size ?: 0 == 1 -> {
                        EventBus.getDefault().post(ClickUserEvent(msgJson?.to_members?.get(0)?.id
                                ?: 0, "present_little"))
                    }
                }
            }
        }
    }

    /**
     * Kept as fields so setData can cancel a slide that is still running.
     */
    var animInTranX: ObjectAnimator? = null
    var animInTranXSecond: ObjectAnimator? = null
    private fun animIn() {
        visibility = VISIBLE

        // Second stage settles from the 10 dp overshoot back to 0 in 200 ms, then holds the banner
        // 1500 ms for type 0 messages and 2000 ms otherwise before fading.
        animInTranXSecond = ObjectAnimator.ofFloat(this, "translationX", UIUtils.dpToPx(10f).toFloat(), 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (msgJson?.type == 0) {
                        postDelayed(runnable, 1500)
                    } else {
                        postDelayed(runnable, 2000)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })

        }

        animInTranXSecond?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1.0f)

        animInTranXSecond?.duration = 200


        // First stage slides from one full width off the left edge to 10 dp past rest in 300 ms.
        // Its end, including an end caused by cancel, starts the second stage.
        animInTranX = ObjectAnimator.ofFloat(this, "translationX",
                -width.toFloat(), UIUtils.dpToPx(10f).toFloat()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    animInTranXSecond?.start()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
        }
        animInTranX?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1.0f)
        animInTranX?.duration = 300



        animInTranX?.start()
    }

    /**
     * Replaced by initAnimOut each time, so only the latest instance can be cancelled.
     */
    var animSetOut = AnimatorSet()
    fun animOut() {
        initAnimOut()
        animSetOut.start()
    }

    var isInit = false
    /**
     * Builds a 400 ms fade from alpha 1 to 0. The end listener resets alpha to 1 so the next
     * slide-in starts opaque. It also runs on cancel.
     */
    private fun initAnimOut() {
        animSetOut = AnimatorSet()
        val svga1 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        svga1.duration = 400
        animSetOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                visibility = INVISIBLE
                alpha = 1f
                msgJson = null
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animSetOut.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1.0f)
        animSetOut.play(svga1)
    }

    /**
     * Cancelling the fade triggers its end listener, which hides the view and clears msgJson.
     */
    fun release() {
        animSetOut.cancel()
    }
}
