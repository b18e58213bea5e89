/*
 * Shows chat messages one at a time as a banner that slides across the screen. onEnter only queues
 * a message. checkQueue starts the oldest one, but only when no banner is moving. startAnim fills
 * in the banner's views, works out the start and end offsets and the duration, and then runs one
 * linear translationX animation. When that animation ends, the isEnd flag is set again, but the
 * next message does not start until checkQueue is called again.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.global.live.R
import com.global.live.ui.live.event.ClickUserEvent
import com.global.base.json.live.MsgJson
import com.global.base.utils.DrawTextUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils

import java.util.LinkedList

import kotlin.math.abs

import kotlinx.android.synthetic.main.view_live_fly_dmk.view.*

import org.greenrobot.eventbus.EventBus

class LiveFlyDmkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Used as a FIFO queue: onEnter adds at the head, and checkQueue takes from the tail.
     */
    private val msgList = LinkedList<MsgJson>()
    private var startPos = UIUtils.getScreenWidth().toFloat()
    private var endPos = -startPos
    /**
     * True when no banner animation is running, so checkQueue may start the next message.
     */
    private var isEnd = true
    private var animOne: ObjectAnimator? = null
    private var curMsg: MsgJson? = null

    init {
        inflate(context, R.layout.view_live_fly_dmk, this)
    }

    fun checkQueue() {
        // The message is removed only after its animation has started; an empty queue does
        // nothing.
        msgList.peekLast()?.run {
            if (isEnd) {
                curMsg = this
                animEnter(this)
                msgList.pollLast()
            }
        }
    }

    private fun animEnter(msgJson: MsgJson?) {
        fl_fly.translationX = startPos
        fl_fly.visibility = View.VISIBLE
        startAnim(msgJson)
    }

    private fun startAnim(msgJson: MsgJson?) {
        tv_nick.setNick(msgJson?.member?.name,  msgJson?.member?.live_privilege?.profile, R.color.live_white_70)
        tv_msg.text = msgJson?.msg
        avatar_view.setAvatar(msgJson?.member)
        // Sends id 0 when the message has no member or member id.
        avatar_view.setOnClickListener { EventBus.getDefault().post(ClickUserEvent(msgJson?.member?.id?: 0L, "fly_comment")) }
        userGenderAndVipLayout.setAristocracy(msgJson?.member?.aristocracy)
        userGenderAndVipLayout.setWealthLevel(msgJson?.member?.wealth_level)
        userGenderAndVipLayout.updateView()

        val textWidth = DrawTextUtils.getTextWidth(tv_msg.paint, msgJson?.msg)
        // Gives the message view exactly the measured text width, so the end offset below matches
        // it.
        tv_msg.layoutParams = tv_msg.layoutParams.apply { width = textWidth.toInt() }
        // startPos may still be negative from an earlier right-to-left run.
        startPos = abs(startPos)
        // Text wider than 215dp ends 40dp past its own width, so it fully leaves the screen;
        // shorter text ends at a fixed -255dp.
        endPos = if (textWidth > UIUtils.dpToPxF(215f)) {
            -textWidth - UIUtils.dpToPxF(40f)
        } else {
            -UIUtils.dpToPxF(255f)
        }

        if (RtlUtils.isRtl()) {
            startPos = -startPos
            endPos = -endPos
        }

        // Example: a screen width of 1080px gives 180px/s; with endPos at -765px, (1080+765)/180 =
        // 10.25, which is cut to 10 before the multiply, giving 10000ms.
        val speed =
            abs(startPos / 6f)

        val duration = if (speed == 0f) 10000L else {
            abs(((startPos - endPos) / speed).toLong() * 1000)
        }
        isEnd = false

        animOne = ObjectAnimator.ofFloat(fl_fly, "translationX", startPos, endPos)
        animOne?.setDuration(duration)
        animOne?.interpolator = LinearInterpolator()
        animOne?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                // Cancelling from destroy also reaches this method.
                isEnd = true
                fl_fly.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

        })
        animOne?.addUpdateListener { _ ->
        }

        animOne?.start()
    }

    fun onEnter(msgJson: MsgJson) {
        msgList.addFirst(msgJson)
    }

    fun destroy() {
        msgList.clear()
        animOne?.cancel()
        isEnd = true
    }
}
