/*
 * Queues incoming bubble messages and plays them in arrival order across two vertical lanes, one
 * LiveFlyDmkChildView per message. A lane is marked busy when a bubble starts in it. It is freed
 * once, either when that bubble's frame passes its endValue or when its slide ends, whichever
 * comes first. Each release runs checkQueue again, so waiting messages start as soon as a gap
 * opens. destroy drops queued messages, removes the bubbles and resets the lanes.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.global.base.json.live.MsgJson
import com.global.base.utils.Language2Util
import com.global.live.common.HiyaConstants
import com.global.live.ui.live.RoomInstance

import java.util.LinkedList

class LiveFlyDmkView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val LANE_COUNT = 2
    }
    /**
     * New messages go in at the front and are taken from the back, giving first-in-first-out
     * order.
     */
    private val msgList = LinkedList<MsgJson>()
    private var nextLaneIndex = 0
    private val laneAvailable = BooleanArray(LANE_COUNT) { true }

    fun checkQueue() {
        var handled = 0
        // Lanes are filled strictly in turn, so the loop stops as soon as the next lane in
        // rotation is busy, even if the other lane is free. E.g. with both lanes free and three
        // messages queued, the first two start in lanes 0 and 1, and the third waits.
        while (msgList.isNotEmpty() && laneAvailable[nextLaneIndex] && handled < LANE_COUNT) {
            // The message is peeked first and removed only after its bubble has been started.
            val msgJson = msgList.peekLast() ?: break
            animEnter(msgJson, nextLaneIndex)
            msgList.pollLast()
            nextLaneIndex = (nextLaneIndex + 1) % LANE_COUNT
            handled += 1
        }
    }

    private fun animEnter(msgJson: MsgJson, laneIndex: Int) {
        startAnim(msgJson, laneIndex)
    }

    private fun startAnim(msgJson: MsgJson, laneIndex: Int) {
        laneAvailable[laneIndex] = false
        var hasReleaseLock = false
        // Both onUpdate and onEnd call this; the flag makes sure the lane is freed and the queue
        // rechecked only once per bubble.
        fun releaseLane() {
            if (hasReleaseLock) return
            hasReleaseLock = true
            laneAvailable[laneIndex] = true
            checkQueue()
        }

        val childView = LiveFlyDmkChildView(context)
        addView(childView)
        childView.setLaneIndex(laneIndex)

        childView.onEnd = {
            removeView(childView)
            releaseLane()
        }
        // Frees the lane early, once the bubble has moved clear of its start side, so the next
        // bubble in this lane can follow while this one is still flying. The handler then clears
        // itself so later frames do nothing.
        childView.onUpdate = { animation ->
            if (animation.animatedValue != null) {
                (animation.animatedValue as Float).let {
                    if (Language2Util.isRtl()) {
                        if (it > childView.endValue) {
                            childView.onUpdate = null
                            releaseLane()
                        }
                    } else {
                        if (it < childView.endValue) {
                            childView.onUpdate = null
                            releaseLane()
                        }
                    }
                }
            }
        }
        // Must come after the callbacks are set, because setData starts the animation immediately.
        childView.setData(msgJson)
    }

    fun onEnter(msgJson: MsgJson?) {
        // While these flags are set, the message is dropped rather than queued.
        if (RoomInstance.getInstance().isRushRoom || HiyaConstants.IS_STOP_EFFECT) return
        if (msgJson != null) {
            // A null message is not queued but still re-runs checkQueue.
            msgList.addFirst(msgJson)
        }
        checkQueue()
    }

    fun destroy() {
        // Removing the bubbles detaches them, which cancels their animations without running
        // onEnd, so the lanes are reset by hand below.
        removeAllViews()
        msgList.clear()
        laneAvailable.fill(true)
        nextLaneIndex = 0
    }
}
