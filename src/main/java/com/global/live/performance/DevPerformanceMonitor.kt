/*
 * Watches the main looper for messages that take too long to dispatch and logs them with a
 * main-thread stack. installLooperMonitor registers a LooperMonitor as the main looper's message
 * logging printer. At each dispatch start the listener bumps eventGeneration and schedules two
 * delayed stack samples on watchHandler, at 300 and 700 ms. A sample runs only if its generation
 * is still current and the monitor is still dispatching, then stores the filtered stack in
 * lastSampledStack. When the monitor reports a block, onBlockEvent grades it and logs it with the
 * stored stack and the parsed dispatch target, while dispatch end bumps the generation and clears
 * pending samples.
 */
package com.global.live.performance

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.xl.basic.coreutils.log.XLLog
import java.util.concurrent.atomic.AtomicInteger

@Suppress("MemberVisibilityCanBePrivate")
object DevPerformanceMonitor {

    private const val TAG = "HiyaDevPerf"

    // Long block threshold; also the delay of the second stack sample.
    private const val LONG_BLOCK_MS = 700L
    // Short block threshold; also the delay of the first stack sample.
    private const val SHORT_BLOCK_MS = 300L
    // Wall-clock ANR warning: main thread blocked >= 3s
    private const val ANR_RISK_MS = 3000L

    @Volatile
    private var installed = false

    private var watchHandler: Handler? = null
    private var looperMonitor: LooperMonitor? = null

    /** Incremented on dispatch begin/end so stale sample runnables become no-ops. */
    private val eventGeneration = AtomicInteger(0)

    /**
     * Written by sample runnables and read by onBlockEvent; reset at each dispatch start so a
     * block never reports the stack of an earlier message.
     */
    private var lastSampledStack: String? = null

    private var lastSampledDispatch: String? = null

    /**
     * Entry point for the Application; currently installs nothing.
     */
    @JvmStatic
    fun install(application: Application) {
    }

    private fun installLooperMonitor() {
        val listener = object : LooperMonitor.BlockListener {
            override fun onEventStart(startTime: Long) {
                lastSampledStack = null
                lastSampledDispatch = null
                // The new generation ties both samples to this message; any later start or end
                // makes them stale.
                val generation = eventGeneration.incrementAndGet()
                val dispatchSnapshot = looperMonitor?.getLastDispatchLabel().orEmpty()
                scheduleStackSample(generation, SHORT_BLOCK_MS, "SAMPLE_300ms", dispatchSnapshot)
                // The later sample overwrites lastSampledStack, so a message still running at 700
                // ms reports its later stack.
                scheduleStackSample(generation, LONG_BLOCK_MS, "SAMPLE_700ms", dispatchSnapshot)
            }

            override fun onEventEnd(endTime: Long) {
                eventGeneration.incrementAndGet()
                // Removing everything queued on watchHandler cancels any sample still waiting for
                // this message.
                watchHandler?.removeCallbacksAndMessages(null)
            }

            override fun onBlockEvent(
                blockTimeMillis: Long,
                threadBlockTimeMillis: Long,
                longBlock: Boolean,
                eventStartTimeMilliis: Long,
                eventEndTimeMillis: Long,
                longBlockThresholdMillis: Long,
                shortBlockThresholdMillis: Long,
            ) {
                val stack = lastSampledStack.orEmpty()
                // A block whose sampled stack shows teardown or LeakCanary frames is dropped
                // without logging.
                if (stack.isKnownNoise()) return

                val dispatch = looperMonitor?.getLastDispatchLabel().orEmpty()
                val target = dispatch.parseDispatchTarget()
                // Example: 3200 ms wall time gives ANR_RISK, logged as an error; 800 ms with
                // longBlock gives LONG_BLOCK; a shorter block gives JANK, both logged as warnings.
                val level = when {
                    blockTimeMillis >= ANR_RISK_MS -> "ANR_RISK"
                    longBlock -> "LONG_BLOCK"
                    else -> "JANK"
                }
                val msg = buildString {
                    append("[").append(level).append("] ")
                    append("wall=").append(blockTimeMillis).append("ms ")
                    append("cpu=").append(threadBlockTimeMillis).append("ms")
                    // Prefers the parsed class name and falls back to the raw dispatch line when
                    // parsing yields nothing.
                    if (target.isNotEmpty()) append(" | target=").append(target)
                    else if (dispatch.isNotEmpty()) append(" | ").append(dispatch.trim())
                }
                val detail = if (stack.isNotEmpty()) "$msg\n$stack" else {
                    "$msg\n  (no in-flight stack; rely on Matrix [SLOW_METHOD] or target above)"
                }
                if (blockTimeMillis >= ANR_RISK_MS) {
                    XLLog.e(TAG, detail)
                } else {
                    XLLog.w(TAG, detail)
                }
            }
        }

        looperMonitor = LooperMonitor(listener, LONG_BLOCK_MS, SHORT_BLOCK_MS).also {
            Looper.getMainLooper().setMessageLogging(it)
        }
    }

    private fun scheduleStackSample(generation: Int, delayMs: Long, tag: String, dispatch: String) {
        watchHandler?.postDelayed({
            // A stale generation, a missing monitor or a finished dispatch means the message is
            // over, so no stack is taken.
            if (generation != eventGeneration.get()) return@postDelayed
            val monitor = looperMonitor ?: return@postDelayed
            if (!monitor.isDispatching) return@postDelayed
            // The main thread's stack is read from the thread running watchHandler, so it shows
            // where the main thread is at this moment.
            val stack = formatMainThreadStack()
            if (stack.isKnownNoise()) return@postDelayed
            lastSampledStack = stack
            lastSampledDispatch = dispatch
            val target = dispatch.parseDispatchTarget()
            XLLog.w(TAG, buildString {
                append("[").append(tag).append("] ")
                append("still dispatching +").append(delayMs).append("ms")
                if (target.isNotEmpty()) append(" | target=").append(target)
            } + "\n" + stack)
        }, delayMs)
    }

    /** Ignore LeakCanary / teardown frames that are not real jank. */
    private fun String.isKnownNoise(): Boolean {
        // An empty string is not noise, so a block with no sample still gets logged.
        if (isEmpty()) return false
        return contains("leakcanary.", ignoreCase = true) ||
            contains("handleDestroyActivity", ignoreCase = true) ||
            contains("DestroyActivityItem", ignoreCase = true) ||
            contains("dispatchDestroy", ignoreCase = true) ||
            contains("FragmentManager.dispatchStateChange", ignoreCase = true) ||
            contains("ViewModelStore.clear", ignoreCase = true) ||
            contains("dispatchDetachedFromWindow", ignoreCase = true)
    }

    private fun formatMainThreadStack(): String {
        val main = Looper.getMainLooper().thread
        val frames = main.stackTrace.filterNot { it.shouldFilterFrame() }
        val formatted = frames.map { "  at $it" }
        // When filtering removes every frame, a placeholder is returned instead of an empty
        // string.
        if (formatted.isEmpty()) return "  (no app frames; may be native/framework work)"
        return formatted.joinToString("\n")
    }

    private fun StackTraceElement.shouldFilterFrame(): Boolean {
        val clazz = className
        // Drops VM internals, the getStackTrace frame, Looper loop frames, the monitor's own
        // classes and ActivityThread.main, leaving the frames of the work being dispatched.
        return clazz.startsWith("dalvik.") ||
            (clazz.startsWith("java.lang.") && methodName == "getStackTrace") ||
            clazz.startsWith("android.os.Looper") ||
            // Frames of the monitor itself.
            clazz.contains("LooperMonitor") ||
            clazz.contains("DevPerformanceMonitor") ||
            (clazz == "android.app.ActivityThread" && methodName == "main")
    }

    /** LooperPrinter lines look like: ">>>>> Dispatching to ... Handler (...) { 123 } pkg.Class: ...". */
    private fun String.parseDispatchTarget(): String {
        if (isEmpty()) return ""
        // Example: for a line ending in '{ 1a2b } com.app.Task: 0' the text after '} ' is
        // 'com.app.Task: 0' and the last colon cuts it to 'com.app.Task'; without '} ' the trimmed
        // line is returned, and a colon at index 0 keeps the text whole.
        val brace = indexOf("} ")
        if (brace < 0) return trim()
        val afterBrace = substring(brace + 2).trim()
        val colon = afterBrace.lastIndexOf(':')
        return if (colon > 0) afterBrace.substring(0, colon).trim() else afterBrace
    }
}
