package com.global.live.ui.down

import com.global.live.download.FileDownloadManager

/**
 * Readies the app's downloads once the main screen has started.
 */
object DownManage {

    /** Binds the file downloader's service, so downloads started later run at once. */
    @JvmStatic
    fun downInit() {
        FileDownloadManager.checkFileDownloader()
    }
}
