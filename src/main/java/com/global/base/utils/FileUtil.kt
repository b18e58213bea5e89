package com.global.base.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import rx.Emitter
import rx.Observable
import java.io.File

object FileUtil {

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isFileExist(path: String?): Boolean = exists(path)

    /** The bytes of [file], or of every file under it when it is a folder; 0 when it is missing. */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** A content uri for [file] through the FileProvider registered under [authority]. */
    @JvmStatic
    fun createUri(file: File, authority: String): Uri? {
        if (!file.exists()) return null
        val context = com.solvevio.common.base.BaseApplication.getAppContext()
        return FileProvider.getUriForFile(context, authority, file)
    }

    /** Writes [content] to [file] in [charset], replacing what it held. */
    @JvmStatic
    fun saveToFile(content: String?, file: File, charset: String) {
        file.parentFile?.mkdirs()
        file.writeText(content ?: "", java.nio.charset.Charset.forName(charset))
    }

    /** The text of [file] in [charset], or null when it can't be read. */
    @JvmStatic
    fun loadStrFromFile(file: File, charset: String): String? =
        try {
            file.readText(java.nio.charset.Charset.forName(charset))
        } catch (e: java.io.IOException) {
            null
        }

    /** Deletes every file in [dir] but [keep]. */
    @JvmStatic
    fun deleteFilesExcept(dir: File?, keep: File?) {
        dir?.listFiles()?.forEach { file ->
            if (file.absolutePath != keep?.absolutePath) file.deleteRecursively()
        }
    }

    /**
     * Lets the media scanner index [file] so that the gallery shows it; gives the file's media
     * uri, or an error when the file is missing or the scan gives none. Null without a context.
     */
    @JvmStatic
    fun scanFile(context: Context?, file: File?): Observable<Uri>? {
        if (context == null) return null
        val appContext = context.applicationContext
        return Observable.create({ emitter ->
            if (file == null || !file.exists()) {
                emitter.onError(IllegalStateException("file missing"))
            } else {
                MediaScannerConnection.scanFile(appContext, arrayOf(file.absolutePath), null) { _, uri ->
                    if (uri != null) {
                        emitter.onNext(uri)
                        emitter.onCompleted()
                    } else {
                        emitter.onError(IllegalStateException("scan failed: ${file.absolutePath}"))
                    }
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
    }
}
