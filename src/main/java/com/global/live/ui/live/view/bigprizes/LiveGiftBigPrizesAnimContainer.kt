/*
 * Plays big-prize gift animations and combo-count animations over a live room by turning each gift
 * message into queued tasks for reusable child views. Big-prize tasks go into one priority queue
 * shared by two vertically offset channels. Each channel lazily creates one view, and that view
 * pulls the next task when its animation ends. Combo tasks go to a separate single-view channel
 * with its own queue that serves the user's own tasks first. Each channel's isPlaying flag gates
 * its dispatches, and release, which also runs on detach, empties the queues and resets the flags.
 */
package com.global.live.ui.live.view.bigprizes

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.NobleEffectInfoJson
import com.global.base.json.live.RewardAnimationListJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import java.util.ArrayDeque

class LiveGiftBigPrizesAnimContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Shared by both channels, so whichever channel is idle when a dispatch runs takes the next
     * task.
     */
    private val animTaskQueue = AnimTaskQueue()

    /**
     * The channels differ only in top margin (16dp and 132dp), so a second animation playing at
     * the same time is drawn further down.
     */
    private val firstChannel = AnimChannel(topMargin = FIRST_CHANNEL_TOP_MARGIN)
    private val secondChannel = AnimChannel(topMargin = SECOND_CHANNEL_TOP_MARGIN)

    private val comboAnimChannel = ComboAnimChannel()

    /**
     * Evaluated once at construction and not reassigned in this class. It is true when the
     * configured level is below 2 or the OS is API 33 or lower; a null level alone does not count.
     */
    private var isLowDeviceLevel = LiveConfig.liveConfig.device_level.let { it != null && it < 2 } ||
            isAndroid13AndBelow()

    /**
     * Clears the pending flag before dispatching so that later messages may start the second
     * channel directly again.
     */
    private val dispatchSecondChannelRunnable = Runnable {
        isSecondChannelDispatchPending = false
        dispatchNext(secondChannel)
    }

    /**
     * While true, immediate second-channel dispatches are skipped so they do not pre-empt the
     * delayed one, and no further delay is posted.
     */
    private var isSecondChannelDispatchPending = false

    /**
     * Maps a combo id to the highest noble-effect kind already queued for it. Access order plus
     * removeEldestEntry keep only the ten most recently read or written ids, and an evicted id
     * starts again from 0.
     */
    private val comboTriggeredCount = object : LinkedHashMap<Long, Int>(MAX_COMBO_TRIGGERED_COUNT, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, Int>?): Boolean {
            return size > MAX_COMBO_TRIGGERED_COUNT
        }
    }

    fun onGiftMsg(giftMsgJson: GiftMsgJson) {
        val isSelf = HiyaBase.isSelf(giftMsgJson.member?.id)

        enqueueComboAnim(giftMsgJson, isSelf)

        // Must be read before the dispatches below, because dispatchNext sets
        // firstChannel.isPlaying. It is true only when both channels were idle, so a burst
        // arriving at an idle container starts the first animation at once and the second 500 ms
        // later.
        val shouldDelaySecondChannel = !isLowEndDevice() &&
                !firstChannel.isPlaying &&
                !secondChannel.isPlaying
        giftMsgJson.reward_animation_list?.forEach { animData ->
            val kind = animData.kind ?: return@forEach
            // Kinds outside 1..4 are dropped here because AnimTaskQueue indexes its arrays by
            // kind.
            if (kind !in MIN_KIND..MAX_KIND) return@forEach
            animTaskQueue.enqueue(
                task = AnimTask(
                    kind = kind,
                    giftMsgJson = giftMsgJson,
                    bigPrizeData = animData,
                ),
                isSelf = isSelf,
            )
        }

        dispatchNext(firstChannel)
        dispatchSecondChannel(shouldDelaySecondChannel)
    }

    private fun enqueueComboAnim(giftMsgJson: GiftMsgJson, isSelf: Boolean) {
        if (RoomInstance.instance.isVideoRoom) {
            return
        }

        val comboId = giftMsgJson.combo_id ?: return
        val comboNum = giftMsgJson.combo_num ?: return
        val lastTriggeredKind = comboTriggeredCount[comboId] ?: 0
        // Picks the highest configured kind that does not exceed the combo number and whose
        // resources are usable. Example: with kinds 10, 30 and 66 and combo_num 35, it picks 30;
        // if 30 is already recorded for this combo, nothing is queued, so each kind plays at most
        // once per tracked combo.
        val candidate = LiveConfig.preloadResourceJson
            ?.noble_effect_list
            ?.asSequence()
            ?.mapNotNull { animData ->
                val kind = animData.kind ?: return@mapNotNull null
                if (kind <= comboNum && isComboAnimResEnable(animData)) {
                    animData
                } else {
                    null
                }
            }
            ?.maxByOrNull { it.kind ?: 0 }
            ?: return
        val kind = candidate.kind ?: return
        if (kind <= lastTriggeredKind) {
            return
        }

        comboAnimChannel.enqueue(
            task = ComboAnimTask(
                count = kind,
                animData = candidate,
                giftMsgJson = giftMsgJson,
            ),
            isSelf = isSelf,
        )
        // Recorded at enqueue time rather than at play time, so repeated messages do not queue the
        // same kind again while the task waits.
        comboTriggeredCount[comboId] = kind
        dispatchNextComboAnim()
    }

    private fun isComboAnimResEnable(animData: NobleEffectInfoJson): Boolean {
        // Low-end devices only need the low-res variant to be available.
        return if (isLowEndDevice()) {
            animData.isAnimLowResEnable()
        } else {
            animData.isAnimResEnable()
        }
    }

    private fun dispatchNextComboAnim() {
        // Only one combo animation plays at a time; the view's onAnimEnd clears the flag and pulls
        // the next task.
        if (comboAnimChannel.isPlaying) return
        val task = comboAnimChannel.pollNext() ?: return
        val animView = getOrCreateComboAnimView()
        comboAnimChannel.isPlaying = true
        animView.startAnim(
            count = task.count,
            animData = task.animData,
            giftData = task.giftMsgJson,
        )
    }

    private fun getOrCreateComboAnimView(): LiveGiftComboNumBaseAnimView {
        comboAnimChannel.animView?.let {
            return it
        }

        val animView = if (isLowEndDevice()) {
            LiveGiftComboNumLowAnimView(context)
        } else {
            LiveGiftComboNumAnimView(context)
        }
        animView.visibility = GONE
        comboAnimChannel.animView = animView
        // Appended without an index, so it sits above the big-prize views, which are inserted at
        // index 0 or 1.
        addView(
            animView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                // Bottom by default; showGiftSheet moves it to the top while the gift sheet is
                // shown.
                gravity = Gravity.BOTTOM
            },
        )
        animView.onAnimEnd = {
            comboAnimChannel.isPlaying = false
            dispatchNextComboAnim()
        }
        return animView
    }

    private fun isLowEndDevice(): Boolean {
        return isLowDeviceLevel
    }

    private fun isAndroid13AndBelow(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU
    }

    private fun dispatchSecondChannel(shouldDelay: Boolean) {
        // Low-end devices play big prizes on the first channel only.
        if (isLowEndDevice()) return
        if (secondChannel.isPlaying || !animTaskQueue.isNotEmpty()) return
        if (shouldDelay) {
            if (!isSecondChannelDispatchPending) {
                isSecondChannelDispatchPending = true
                // Posted at most once. The runnable dispatches whatever is at the head of the
                // queue when it fires, which may be nothing by then.
                postDelayed(dispatchSecondChannelRunnable, SECOND_CHANNEL_DELAY_MS)
            }
            return
        }

        if (!isSecondChannelDispatchPending) {
            dispatchNext(secondChannel)
        }
    }

    private fun dispatchNext(channel: AnimChannel) {
        if (channel.isPlaying) return

        // Tasks without a matching animation_list entry, or with unusable resources, are discarded
        // and the loop tries the next one. With no preloaded config, the whole queue is drained
        // without playing anything.
        while (true) {
            val task = animTaskQueue.pollNext() ?: return
            val animData = LiveConfig.preloadResourceJson
                ?.animation_list
                ?.find { it.kind == task.kind }
                ?: continue
            if (!animData.isAnimResEnable()) continue

            val animView = getOrCreateAnimView(channel)
            // Set before startAnim so that an onAnimEnd fired during start is not overwritten
            // afterwards, which would leave the channel marked busy.
            channel.isPlaying = true
            animView.startAnim(
                kind = task.kind,
                animData = animData,
                giftData = task.giftMsgJson,
                bigPrizeData = task.bigPrizeData,
                isLowDeviceLevel = isLowEndDevice(),
            )
            return
        }
    }

    private fun getOrCreateAnimView(channel: AnimChannel): LiveGiftBigPrizesAnimView {
        channel.animView?.let {
            return it
        }

        val animView = LiveGiftBigPrizesAnimView(context)
        animView.visibility = GONE
        channel.animView = animView
        // Inserted at an explicit index so the first channel's view stays below the second's
        // whatever the creation order.
        addView(
            animView,
            getAnimViewInsertIndex(channel),
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            ).apply {
                topMargin = channel.topMargin
            },
        )
        // Chains playback: each finished animation frees its channel and immediately pulls the
        // next queued task into the same channel.
        animView.onAnimEnd = {
            channel.isPlaying = false
            dispatchNext(channel)
        }
        return animView
    }

    private fun getAnimViewInsertIndex(channel: AnimChannel): Int {
        return when (channel) {
            firstChannel -> 0
            // Index 1 places the second view just above the first; without a first view it goes to
            // index 0, and a first view created later is inserted beneath it.
            secondChannel -> if (firstChannel.animView != null) 1 else 0
            else -> childCount
        }
    }

    /**
     * Drops queued work and resets the flags. Views already added stay attached and are reused by
     * later dispatches. Recorded combo kinds are forgotten too, so a continuing combo can trigger
     * its lower kinds again.
     */
    fun release() {
        removeCallbacks(dispatchSecondChannelRunnable)
        isSecondChannelDispatchPending = false
        animTaskQueue.clear()
        releaseChannel(firstChannel)
        releaseChannel(secondChannel)
        comboAnimChannel.clear()
        comboTriggeredCount.clear()
    }

    private fun releaseChannel(channel: AnimChannel) {
        channel.clear()
    }

    override fun onDetachedFromWindow() {
        // Runs on every detach, so a container that is attached again starts with empty queues.
        release()
        super.onDetachedFromWindow()
    }

    fun showGiftSheet(isShowGiftSheet: Boolean, sheetHeight: Int) {
        // Does nothing until the first combo task has created its view.
        val lp = comboAnimChannel.animView?.layoutParams as? LayoutParams ?: return
        if (isShowGiftSheet) {
            // 点击礼物面板，连击动效置顶
            if (lp.gravity != Gravity.TOP) {
                lp.gravity = Gravity.TOP
                // Params are reassigned only when the gravity changes, which avoids a relayout
                // when the same state repeats.
                comboAnimChannel.animView?.layoutParams = lp
            }
        } else {
            // 点击别处，动效底部展示
            if (lp.gravity != Gravity.BOTTOM) {
                lp.gravity = Gravity.BOTTOM
                comboAnimChannel.animView?.layoutParams = lp
            }
        }
    }

    private class AnimChannel constructor(
        val topMargin: Int,
    ) {
        var animView: LiveGiftBigPrizesAnimView? = null
        var isPlaying: Boolean = false

        /**
         * Resets only the playing flag; the view is kept for reuse.
         */
        fun clear() {
            isPlaying = false
        }
    }

    private data class AnimTask(
        val kind: Int,
        val giftMsgJson: GiftMsgJson,
        val bigPrizeData: RewardAnimationListJson,
    )

    /**
     * 自己优先，每个队列按 kind 从高到低取出
     */
    private class AnimTaskQueue {

        /**
         * The index equals the kind, so slot 0 stays empty and kinds above MAX_KIND would fall
         * outside the array.
         */
        private val selfQueues = Array(MAX_KIND + 1) { ArrayDeque<AnimTask>() }
        private val otherQueues = Array(MAX_KIND + 1) { ArrayDeque<AnimTask>() }

        fun enqueue(task: AnimTask, isSelf: Boolean) {
            val queues = if (isSelf) selfQueues else otherQueues
            queues[task.kind].addLast(task)
        }

        fun pollNext(): AnimTask? {
            // Example: the user's own kind-1 task is returned before another user's kind-4 task;
            // tasks of the same kind leave in arrival order.
            return pollNext(selfQueues) ?: pollNext(otherQueues)
        }

        fun isNotEmpty(): Boolean {
            return selfQueues.any { it.isNotEmpty() } || otherQueues.any { it.isNotEmpty() }
        }

        fun clear() {
            selfQueues.forEach { it.clear() }
            otherQueues.forEach { it.clear() }
        }

        private fun pollNext(queues: Array<ArrayDeque<AnimTask>>): AnimTask? {
            for (kind in MAX_KIND downTo MIN_KIND) {
                queues[kind].pollFirst()?.let { return it }
            }
            return null
        }
    }

    // 连击动画，自己的任务优先于别人的播放。
    private class ComboAnimChannel {
        var animView: LiveGiftComboNumBaseAnimView? = null
        var isPlaying: Boolean = false

        private val selfQueue = ArrayDeque<ComboAnimTask>()
        private val otherQueue = ArrayDeque<ComboAnimTask>()

        fun enqueue(task: ComboAnimTask, isSelf: Boolean) {
            if (isSelf) {
                selfQueue.addLast(task)
            } else {
                otherQueue.addLast(task)
            }
        }

        fun pollNext(): ComboAnimTask? {
            // Each queue keeps arrival order, and others' tasks wait until no own task is queued.
            return selfQueue.pollFirst() ?: otherQueue.pollFirst()
        }

        fun clear() {
            selfQueue.clear()
            otherQueue.clear()
            isPlaying = false
        }
    }

    private data class ComboAnimTask(
        val count: Int,
        val animData: NobleEffectInfoJson,
        val giftMsgJson: GiftMsgJson,
    )

    companion object {
        const val KIND_1 = 1
        const val KIND_2 = 2
        const val KIND_3 = 3
        const val KIND_4 = 4

        private const val MIN_KIND = KIND_1
        private const val MAX_KIND = KIND_4
        /**
         * Upper bound on combo ids kept in comboTriggeredCount.
         */
        private const val MAX_COMBO_TRIGGERED_COUNT = 10
        private const val SECOND_CHANNEL_DELAY_MS = 500L

        private val FIRST_CHANNEL_TOP_MARGIN = 16.dp.toInt()
        private val SECOND_CHANNEL_TOP_MARGIN = 132.dp.toInt()
    }
}
