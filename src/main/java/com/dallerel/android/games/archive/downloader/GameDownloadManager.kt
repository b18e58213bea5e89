/*
 * Keeps one ArchiveTask per archive name, made by the factory on the first request and reused on
 * later ones. Both startGameDownload overloads go through startGameDownloadInternal, which looks
 * up or creates the task, applies optional configuration and starts it. stopGameDownload either
 * stops a task's download or only detaches its callback, and startDownloadGameArchives starts each
 * registered strategy in insertion order.
 */
package com.dallerel.android.games.archive.downloader

import com.dallerel.android.games.archive.GameEmbedInfo
import org.json.JSONObject

abstract class GameDownloadManager(val factory: ArchiveTaskFactory) {

    open fun startDownloadGameArchives() {
        for (gameArchiveStrategy in archiveStrategies) {
            gameArchiveStrategy.startArchiveDownload()
        }
    }

    /**
     * Start game download
     *
     * @param archive archive name
     */
    fun startGameDownload(archive: String, info: JSONObject?) {

        startGameDownloadInternal(archive, info)
    }

    /**
     * Start game download
     *
     * @param archive archive name
     * @param listener   callback
     */
    fun startGameDownload(archive: String, info: JSONObject?, listener: CallbackListener?) {
        // The listener is applied in onConfig rather than passed to the factory, so a reused task
        // also gets the new params and callback before it starts.
        startGameDownloadInternal(
            archive = archive,
            info = info,
        ) {
            it.params = info
            if (listener != null) {
                it.setCallback(listener)
            }
        }
    }

    fun startGameDownloadInternal(archive: String, info: JSONObject? = null, listener: CallbackListener? = null, onConfig: ((ArchiveTask) -> Unit)? = null) {
        // Tasks are cached by archive name; info and listener reach the factory only when a task
        // is first made.
        var task = tasks[archive]
        if (task == null) {
            task = factory.createArchiveTask(this, archive, info, listener)
            tasks[archive] = task
        }
        // Runs before start so that params or callbacks set here are in place when the task
        // begins.
        onConfig?.invoke(task)
        task.start()
    }

    /**
     * keepDownload true leaves the download running and only cancels the callback, while false
     * stops the download itself; an unknown archive name does nothing.
     */
    open fun stopGameDownload(archive: String, keepDownload: Boolean) {
        val task = tasks[archive]
        if (task != null) {
            if (!keepDownload) {
                task.stopDownload()
            } else {
                task.cancelCallback()
            }
        }
    }

    protected val tasks = HashMap<String, ArchiveTask>()
    val archiveStrategies: MutableSet<GameArchiveStrategy> = LinkedHashSet()
    var gameEmbedInfo: GameEmbedInfo? = null

}
