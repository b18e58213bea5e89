/*
 * Loads web pages one at a time in a WebView added to the given container, so that pages are
 * fetched ahead of use. Work arrives as plain URLs or as game preload info, which is fetched from
 * the server once and then kept in the companion. loadNext starts the head of a first-in,
 * first-out deque only while no task is running, and arms a 30-second timeout. finishCurrentTask
 * cancels that timeout, stores the game key on success, and then starts the next task or removes
 * the WebView once the queue is empty. destroy stops all further work.
 */
package com.global.live.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.edit
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GamePreloadInfoJson
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.api.account.AccountApi
import com.global.live.background.AppInstances
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.WebResourceCache
import com.xl.basic.coreutils.log.XLLog
import kotlin.collections.ArrayDeque
import rx.Observable

class WebPreloadQueue(
    private val activity: BaseParentActivity,
    private val container: FrameLayout,
    private val from: String?
) {

    companion object {
        /**
         * If neither completion signal arrives within this time, the task fails and the queue
         * moves on.
         */
        private const val LOAD_TIMEOUT_MS = 30_000L
        // 游戏预加载信息
        var gamePreloadInfoJson: GamePreloadInfoJson? = null
    }

    private data class Task(
        val url: String,
        val key: String? = null,
        val isFromGamePreloadInfo: Boolean,
    )

    private val TAG = "WebPreloadQueue"

    /**
     * The handler uses the main looper, so the timeout and the deferred WebView destroy run on the
     * UI thread, which is where the WebView is used.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Once this is set, enqueue and loadNext do nothing, so a destroyed queue never starts loading
     * again.
     */
    private var destroyed = false

    /**
     * A non-null currentTask means a load is in progress. Tasks wait here until it finishes.
     */
    private val tasks = ArrayDeque<Task>()
    // 记录当前正在加载的任务
    private var currentTask: Task? = null

    private var webView: MlWebView? = null

    private val timeoutRunnable = Runnable {
        finishCurrentTask(false, "timeout")
    }

    /**
     * If the companion already holds preload info, no request is made. Otherwise the response is
     * cached in the companion, queued, and passed to WebResourceCache, and the request is bound to
     * the activity's lifecycle.
     */
    fun requestGamePreloadInfo() {
        val info = gamePreloadInfoJson
        if (info != null) {
            enqueue(info)
            return
        }
        mainThread(AccountApi().gamePreloadInfo(from))
            .compose(activity.bindUntilEvent())
            .progressSubscribe({
                gamePreloadInfoJson = it
                enqueue(it)
                WebResourceCache.updateCacheData(it!!, from)
            }, false)
    }

    fun enqueue(url: String?) {
        if (destroyed || url.isNullOrBlank()) return
        enqueue(Task(url, isFromGamePreloadInfo = false))
    }

    fun enqueue(info: GamePreloadInfoJson?) {
        val url = info?.url
        val key = info?.key
        // A null key becomes "". If no key has been stored, getString returns null, which never
        // equals "". For example, with "abc" stored and key "abc", this is true, the event reports
        // type 1, and nothing is queued.
        val isLoaded = isLoaded(key.orEmpty())
        // The event is sent before the checks below, so it is logged even for blank URLs or after
        // destroy.
        liveEvent(
            "get", "h5_pages", hashMapOf(
                "time" to System.currentTimeMillis(), "type" to if (isLoaded) {
                    1
                } else {
                    2
                }, "url" to "${url}", "from" to from, "mode" to 1
            )
        )
        XLLog.d(TAG, "enqueue:url:$url,isLoaded:$isLoaded")
        if (destroyed || url.isNullOrBlank() || isLoaded)
            return
        enqueue(Task(url, key, true))
    }

    /**
     * If a task is already running, loadNext returns at once. The new task starts when the current
     * one finishes.
     */
    private fun enqueue(task: Task) {
        tasks.addLast(task)
        loadNext()
    }

    fun destroy() {
        destroyed = true
        tasks.clear()
        handler.removeCallbacks(timeoutRunnable)
        destroyWebView(true)
    }

    private fun loadNext() {
        if (currentTask != null) {
            XLLog.d(TAG, "loadNext:currentTask is loading...:$currentTask")
        }
        if (destroyed || currentTask != null || tasks.isEmpty()) return
        val task = tasks.removeFirst()
        currentTask = task

        val webView = getOrCreateWebView()
        // The timeout is armed before loading starts. Every finish path removes it.
        handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS)
        XLLog.d(TAG, "loadNext:startLoadUrl:${currentTask?.url}")
        webView.loadUrl(ServerHelper.getPreLoadHeaderUrl(task.url, activity))
    }

    private fun finishCurrentTask(success: Boolean, resultTag: String) {
        XLLog.d(TAG, "finishCurrentTask:currentTask:$currentTask,resultTag:$resultTag")
        // A null currentTask means this task has already finished, so a late second signal for it
        // is ignored.
        val task = currentTask ?: return
        handler.removeCallbacks(timeoutRunnable)
        if (!success) {
            webView?.stopLoading()
        }
        // Only one key is stored, so each success overwrites the previous key.
        if (success) {
            if (!task.key.isNullOrBlank()) {
                AppInstances.getCommonPreference().edit {
                    putString(
                        "key_game_preload_success_key", task.key
                    )
                }
            }
        }
        // This must be cleared before calling loadNext, or loadNext would treat the queue as still
        // busy.
        currentTask = null
        if (tasks.isEmpty()) {
            destroyWebView(false)
            return
        }
        loadNext()
    }

    private fun getOrCreateWebView(): MlWebView {
        webView?.let { return it }
        val wv = MlWebView(activity).also {
            webView = it
            container.addView(it)
        }
        // Game-info tasks complete only through this JavaScript handler. Plain URL tasks complete
        // only through the page-load callback below.
        webView?.registerHandler("gameLoadFinish") { _, _ ->
            if (currentTask?.isFromGamePreloadInfo == true) {
                gamePreloadFinish()
            }
        }
        wv.setloadOver { _, _, _ ->
            try {
                if (currentTask?.isFromGamePreloadInfo == false) {
                    gamePreloadFinish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return wv
    }

    private fun gamePreloadFinish() {
        try {
            val url = webView?.getUrl()
            val taskUrl = currentTask?.url
            // Only the URL paths are compared, so a different host or query still counts as a
            // match. If a redirect changes the path, the task ends only by timeout.
            if (taskUrl != null && url != null) {
                val path = Uri.parse(taskUrl).path
                val finishUrl = Uri.parse(url).path
                if (finishUrl == path) {
                    liveEvent(
                        "get", "h5_pages", hashMapOf(
                            "time" to System.currentTimeMillis(), "type" to 1, "url" to "${currentTask?.url}", "from" to from, "mode" to 1
                        )
                    )
                    finishCurrentTask(true, "loadFinish")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun destroyWebView(activityDestroy: Boolean) {
        val wv = webView ?: return
        webView = null
        wv.stopLoading()

        (wv.parent as? ViewGroup)?.removeView(wv)

        // When destroy is not called from destroy(), it is posted to a later main-loop turn. This
        // lets it run after the WebView callback that triggered the finish has returned.
        if (activityDestroy) {
            wv.destroy()
        } else {
            handler.post { wv.destroy() }
        }

        XLLog.d(TAG, "destroyWebView:activityDestroy:$activityDestroy")
    }

    /**
     * A task counts as loaded only when its key equals the single key stored on the last success.
     */
    private fun isLoaded(key: String) = AppInstances.getCommonPreference()
        .getString("key_game_preload_success_key", null) == key

}
