/*
 * Downloads beauty-effect assets for the TE SDK through FileDownloadManager and reports to the
 * SDK's listener. Each download call creates a Session, and every download-library callback is
 * moved onto one single-thread scheduled executor. That executor also runs a stall timer, so
 * session state changes only on that thread. Progress is kept monotonic, and each session finishes
 * exactly once. Reflection swaps the SDK listener's nested listener for a FailurePromptListener,
 * which handles failures on the main thread by dismissing the SDK dialog and, unless silenced,
 * showing a toast.
 */
package com.global.live.ui.live.beauty

import android.os.Handler
import android.os.Looper
import com.global.live.download.FileDownloadManager
import com.global.live.utils.ToastUtil
import com.global.resource.R
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.tencent.effect.beautykit.download.TEDownloadListener
import com.tencent.effect.beautykit.download.TEDownloader
import com.tencent.effect.beautykit.view.panelview.TEDownloadHelper
import com.xl.basic.coreutils.log.XLLog
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.exp

/**
 * 美颜素材下载器：通过 [FileDownloadManager] 下载，并替换 SDK 组装好的 listener，
 * 失败提示改由 [FailurePromptListener] 处理。
 */
object TEFileDownloader : TEDownloader {

    private const val TAG = "TEFileDownloader"

    /** 无总大小时进度缓动的尺度（约 1 MB） */
    private const val UNKNOWN_SIZE_SCALE_BYTES = 1024.0 * 1024.0

    /** 无总大小时进度比例的上限（百分比） */
    private const val UNKNOWN_SIZE_MAX_PERCENT = 95

    /** 下载开始时回调的初始百分比 */
    private const val START_PERCENT = 1

    /** 连接已建立 */
    private const val CONNECTED_PERCENT = 5

    /** 超过该时长未收到任何下载回调即判定停滞，中止下载并回调失败 */
    private const val STALL_TIMEOUT_MS = 20_000L

    /**
     * Used by FailurePromptListener to post dialog dismissal and the toast to the UI thread,
     * because its callback arrives on callbackExecutor.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 下载回调与停滞超时共用的串行线程，保证会话状态不被并发修改 */
    private val callbackExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /** 正在进行的会话；只在 [callbackExecutor] 上读写 */
    private var current: Session? = null

    /**
     * Per-download state. finished makes every later callback, timer and finish call a no-op, and
     * lastPercent only grows.
     */
    private class Session(
        val url: String,
        val path: String,
        val listener: TEDownloadListener?,
        val failurePrompt: FailurePromptListener?,
    ) {
        /**
         * Stays null until the library's first callback, so an early abort finishes without
         * pausing anything.
         */
        var task: BaseDownloadTask? = null
        var lastPercent = 0
        var finished = false
        var stallFuture: ScheduledFuture<*>? = null
    }

    /** 静默取消当前会话，不弹失败提示 */
    fun cancelCurrent() {
        // Runs on the executor so it cannot interleave with download callbacks. It only affects
        // the session currently held in current.
        callbackExecutor.execute {
            current?.let { abort(it, "cancel", true) }
        }
    }

    /**
     * A null or empty url or path fails at once with -1, without starting a download or a stall
     * timer.
     */
    override fun download(path: String?, url: String?, listener: TEDownloadListener?) {
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) {
            listener?.onDownloadFailed(-1)
            return
        }
        // Null when reflection fails; failures then go straight to the SDK listener with no
        // dismissal or toast.
        val failurePrompt = listener?.let { replaceFailurePrompt(it) }
        val session = Session(url, path, listener, failurePrompt)

        /** 登记会话、开始停滞计时并回调起始进度 */
        callbackExecutor.execute {
            // A newer download overwrites current, so cancelCurrent reaches only the latest
            // session.
            current = session
            resetStallTimer(session)
            notifyPercent(session, START_PERCENT)
        }
        // The anonymous listener captures its own session rather than current, so callbacks from
        // an older download still update that older session.
        FileDownloadManager.downloadFile(url, path, object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                callbackExecutor.execute { active(session, task) }
            }

            override fun connected(
                task: BaseDownloadTask,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                callbackExecutor.execute {
                    active(session, task)
                    // Dropped by notifyPercent if progress has already gone past 5.
                    notifyPercent(session, CONNECTED_PERCENT)
                }
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                callbackExecutor.execute {
                    active(session, task)
                    // With 50 of 200 bytes: 0.25 × 95 = 23.75, truncated to 23, plus 5 gives 28.
                    notifyPercent(session, calculatePercent(soFarBytes, totalBytes))
                }
            }

            override fun retry(
                task: BaseDownloadTask,
                ex: Throwable?,
                retryingTimes: Int,
                soFarBytes: Int
            ) {
                callbackExecutor.execute { active(session, task) }
            }

            override fun completed(task: BaseDownloadTask) {
                callbackExecutor.execute { finish(session, true) }
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                // Logged on the library's callback thread, before the hop to the executor.
                XLLog.e(TAG, "download failed: $url, ${e.message}")
                callbackExecutor.execute { finish(session, false) }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // A pause is treated as failure. When abort caused the pause, the session is
                // already finished, so this call does nothing.
                callbackExecutor.execute { finish(session, false) }
            }

            override fun warn(task: BaseDownloadTask) {
                /** 无需处理 */
            }
        })
    }

    /** 记录会话的下载任务并复位停滞计时 */
    private fun active(session: Session, task: BaseDownloadTask) {
        // Stored before the finished check so abort can still pause a task that appears late.
        session.task = task
        if (session.finished) {
            /** 会话已结束，暂停迟到的任务 */
            task.pause()
            return
        }
        resetStallTimer(session)
    }

    /** 停滞监控：收到任何回调即重新计时 */
    private fun resetStallTimer(session: Session) {
        // cancel(false) does not interrupt an abort that is already running; abort guards itself
        // with the finished flag.
        session.stallFuture?.cancel(false)
        // Every callback pushes the deadline 20 s later. If none arrives in time, the abort is
        // non-silent, so a toast follows.
        session.stallFuture = callbackExecutor.schedule({
            abort(session, "stall timeout")
        }, STALL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    private fun notifyPercent(session: Session, percent: Int) {
        // Keeps progress monotonic: after 28 has been sent, a late CONNECTED_PERCENT of 5 is
        // ignored.
        if (session.finished || percent <= session.lastPercent) {
            return
        }
        session.lastPercent = percent
        session.listener?.onDownloading(percent)
    }

    /** 中止会话：暂停下载任务并回调失败；[silent] 时不弹失败提示 */
    private fun abort(session: Session, reason: String, silent: Boolean = false) {
        if (session.finished) return
        XLLog.e(TAG, "download abort($reason): ${session.url}")
        session.task?.pause()
        finish(session, false, silent)
    }

    private fun finish(session: Session, success: Boolean, silent: Boolean = false) {
        if (session.finished) return
        session.finished = true
        session.stallFuture?.cancel(false)
        // Clears current only if it still points at this session, so an older session finishing
        // never drops a newer one.
        if (current === session) {
            current = null
        }
        if (success) {
            session.listener?.onDownloadSuccess(session.path)
        } else {
            if (silent) {
                // Set before onDownloadFailed so the main-thread block it posts sees the flag,
                // which is why silent is volatile.
                session.failurePrompt?.silent = true
            }
            session.listener?.onDownloadFailed(-1)
        }
    }

    /**
     * 通过反射把 [listener] 中嵌套的下游 listener 替换为 [FailurePromptListener]，
     * 并取得关闭 SDK 下载弹框的方法；找不到或出错时返回 null。
     */
    private fun replaceFailurePrompt(listener: TEDownloadListener): FailurePromptListener? {
        // first throws NoSuchElementException when no field matches. runCatching turns that, and
        // any reflection error, into a logged null.
        return runCatching {
            /** listener 中第一个 TEDownloadListener 类型的字段 */
            val adapterField = listener.javaClass.declaredFields.first {
                TEDownloadListener::class.java.isAssignableFrom(it.type)
            }
            adapterField.isAccessible = true
            val adapter = adapterField.get(listener) as? TEDownloadListener
                ?: return@runCatching null
            /** 下游 listener 持有的 TEDownloadHelper（弹框控制器） */
            val helperField = adapter.javaClass.declaredFields.first {
                it.type == TEDownloadHelper::class.java
            }
            helperField.isAccessible = true
            val helper = helperField.get(adapter) ?: return@runCatching null
            // Looked up on TEDownloadHelper itself, so the method is found whatever the runtime
            // class of helper is.
            val dismissMethod = TEDownloadHelper::class.java.getDeclaredMethod("dismissDialog")
            dismissMethod.isAccessible = true

            // The field now holds the wrapper, so the SDK's outer listener calls it, and it
            // forwards success and progress to the original adapter.
            FailurePromptListener(adapter) { dismissMethod.invoke(helper) }.also {
                adapterField.set(listener, it)
            }
        }.onFailure {
            XLLog.e(TAG, "replace failure prompt failed: ${it.message}")
        }.getOrNull()
    }

    /**
     * 已知总大小时按实际比例计算，未知时按指数缓动逼近 [UNKNOWN_SIZE_MAX_PERCENT]；
     * 结果映射到 [CONNECTED_PERCENT] 之上。
     */
    private fun calculatePercent(soFarBytes: Int, totalBytes: Int): Int {
        // Unknown size at 1 MB: (1 − e⁻¹) × 95 / 100 ≈ 0.6005, so the result is 57 + 5 = 62. The
        // ratio approaches 0.9025, so this branch tops out near 90 + 5 = 95. A known size at
        // completion gives 100.
        val ratio: Double = if (totalBytes > 0) {
            (soFarBytes.toDouble() / totalBytes.toDouble()).coerceIn(0.0, 1.0)
        } else {
            (1 - exp(-soFarBytes / UNKNOWN_SIZE_SCALE_BYTES)) * UNKNOWN_SIZE_MAX_PERCENT / 100.0
        }
        return (ratio * (100 - CONNECTED_PERCENT)).toInt() + CONNECTED_PERCENT
    }

    /**
     * 透传给 [downstream]；失败时关闭 SDK 的下载弹框，并在非 [silent] 时提示下载失败。
     */
    private class FailurePromptListener(
        private val downstream: TEDownloadListener,
        private val dismissDialog: () -> Unit,
    ) : TEDownloadListener {

        /** 由 callbackExecutor 写、主线程读 */
        @Volatile
        var silent = false

        override fun onDownloadSuccess(path: String) {
            downstream.onDownloadSuccess(path)
        }

        override fun onDownloading(progress: Int) {
            downstream.onDownloading(progress)
        }

        /**
         * The failure is not passed to downstream here; this only schedules dismissal and the
         * prompt.
         */
        override fun onDownloadFailed(errorCode: Int) {
            mainHandler.post {
                // Reflective invoke can throw, for example InvocationTargetException. It is caught
                // so the toast decision still runs.
                runCatching { dismissDialog() }.onFailure {
                    XLLog.e(TAG, "dismiss download dialog failed: ${it.message}")
                }
                if (!silent) {
                    ToastUtil.showLENGTH_SHORT_CENTER(R.string.download_error)
                }
            }
        }
    }
}
