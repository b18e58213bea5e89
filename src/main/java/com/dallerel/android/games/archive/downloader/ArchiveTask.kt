/*
 * Contract for one archive job: starting it, download control, attaching or detaching a listener,
 * request params and installing a downloaded file.
 */
package com.dallerel.android.games.archive.downloader

import java.io.File

import org.json.JSONObject

interface ArchiveTask {
    fun start()

    fun startDownload()

    fun stopDownload()

    fun setCallback(callback: CallbackListener?)

    fun cancelCallback()

    var params: JSONObject?

    fun installArchive(archiveFile: File)
}
