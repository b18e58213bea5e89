/*
 * A single download manager that uses HiyaGameArchiveImpl as its strategy.
 */
package com.dallerel.android.games.archive

import com.dallerel.android.games.archive.downloader.GameDownloadManager

object HiyaGameDownloader : GameDownloadManager(HiyaGameArchiveImpl)
