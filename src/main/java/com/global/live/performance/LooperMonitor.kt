package com.global.live.performance

import android.os.SystemClock
import android.util.Printer

/**
 * The main looper's message printer that times each dispatched message: it reports the start and
 * end of every message, and a block when one took at least [shortBlockMs] (a long block from
 * [longBlockMs]), with wall and thread (CPU) times.
 */
class LooperMonitor(
    private val listener: BlockListener,
    private val longBlockMs: Long,
    private val shortBlockMs: Long
) : Printer {

    interface BlockListener {
        fun onEventStart(startTime: Long)

        fun onEventEnd(endTime: Long)

        fun onBlockEvent(
            blockTimeMillis: Long,
            threadBlockTimeMillis: Long,
            longBlock: Boolean,
            eventStartTimeMilliis: Long,
            eventEndTimeMillis: Long,
            longBlockThresholdMillis: Long,
            shortBlockThresholdMillis: Long,
        )
    }

    /** True between a message's ">>>>> Dispatching" and its "<<<<< Finished" lines. */
    @Volatile
    var isDispatching = false
        private set

    @Volatile
    private var lastDispatchLabel: String? = null
    private var startTime = 0L
    private var startThreadTime = 0L

    /** The looper's line for the message being (or last) dispatched. */
    fun getLastDispatchLabel(): String? = lastDispatchLabel

    override fun println(x: String?) {
        if (x == null) return
        if (x.startsWith(">>>>> Dispatching")) {
            lastDispatchLabel = x
            startTime = SystemClock.uptimeMillis()
            startThreadTime = SystemClock.currentThreadTimeMillis()
            isDispatching = true
            listener.onEventStart(startTime)
        } else if (x.startsWith("<<<<< Finished") && isDispatching) {
            isDispatching = false
            val endTime = SystemClock.uptimeMillis()
            val block = endTime - startTime
            val threadBlock = SystemClock.currentThreadTimeMillis() - startThreadTime
            listener.onEventEnd(endTime)
            if (block >= shortBlockMs) {
                listener.onBlockEvent(block, threadBlock, block >= longBlockMs, startTime, endTime, longBlockMs, shortBlockMs)
            }
        }
    }
}
