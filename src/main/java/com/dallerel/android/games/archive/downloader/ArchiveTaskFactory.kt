/*
 * Builds archive tasks for a download manager and fetches upgrade info for an archive as an
 * Observable whose value may be null.
 */
package com.dallerel.android.games.archive.downloader

import org.json.JSONObject

import rx.Observable

interface ArchiveTaskFactory {
    fun createArchiveTask(
        downloadManager: GameDownloadManager,
        archiveName: String,
        params: JSONObject?,
        listener: CallbackListener?
    ): ArchiveTask

    fun sendArchiveUpgradeRequest(archiveInfo: ArchiveInfo): Observable<ArchiveUpgradeInfo?>
}
