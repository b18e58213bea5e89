/*
 * Posts work to the main thread through one shared main-looper Handler and ignores null runnables.
 * It also offers runnables that can be switched off: RepeatAction reposts itself after each run,
 * and ReleaseAbleAction only runs its body while not released.
 */
package com.global.live.ui.live.utils

import android.os.Handler
import android.os.Looper

object UiHandler {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postAction(runnable: Runnable?) {
        runnable?.let { mainHandler.post(it) }
    }

    @JvmStatic
    fun postActionDelay(delay: Long, runnable: Runnable?) {
        runnable?.let { mainHandler.postDelayed(it, delay) }
    }

    /** Runs the action at once when already on the main thread, else posts it there. */
    fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    fun removeCallbacks(runnable: Runnable?) {
        runnable?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * Must be posted once to start; each run calls runImp and then reposts itself after delay, so
     * release() ends the loop at the next scheduled run.
     */
    abstract class RepeatAction(protected val delay: Long) : Runnable {
        private var released = false
        override fun run() {
            if (!released) {
                runImp()
                postActionDelay(delay, this)
            }
        }

        protected abstract fun runImp()
        fun release() {
            released = true
        }
    }


    /**
     * Calling release() turns a pending post into a no-op without having to remove it from the
     * handler.
     */
    abstract class ReleaseAbleAction : Runnable {
        private var released = false
        override fun run() {
            if (!released) {
                runImp()
            }
        }

        protected abstract fun runImp()

        fun release() {
            released = true
        }
    }
}
