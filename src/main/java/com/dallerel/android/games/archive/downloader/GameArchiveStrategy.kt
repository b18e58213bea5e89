/*
 * Per-archive hook that claims archive names, exposes its saved install folder and is told each
 * install's version, result and folders.
 */
package com.dallerel.android.games.archive.downloader

import java.io.File

interface GameArchiveStrategy {
    fun startArchiveDownload()

    fun onUpdateGameArchiveInstallDir(
        archiveName: String,
        upgradeVersion: Int,
        result: Boolean,
        archiveFile: File,
        gameDestDir: File
    )

    val savedInstallDir: String?

    fun isOwnedArchiveName(archiveName: String): Boolean
}
