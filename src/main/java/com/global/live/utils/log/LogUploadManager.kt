/*
 * Zips on-device log folders and uploads them from background threads. Beauty logs start from a
 * server report aimed at this device. An in-flight flag and the last uploaded task id stop uploads
 * from overlapping or repeating, and a zip left in the archive folder is reused before a new one
 * is built. Net-check logs are flushed, zipped and sent both to Firebase Storage and to the OSS
 * uploader. A success from either one clears the network-detection upload flag on the UI handler.
 */
package com.global.live.utils.log

import android.net.Uri
import com.global.base.HiyaBase
import com.global.base.json.live.ReportLogJson
import com.global.base.upload.impl.HiyaLogUploader
import com.global.base.upload.impl.HiyaOSSUploadResult
import com.global.live.ui.live.utils.UiHandler
import com.global.live.common.AppController
import com.global.live.api.live.LiveApi
import com.global.live.network.netcheck.NetworkDetectionManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.solvevio.common.base.BaseApplication
import com.solvevio.util.ZipUtility
import com.xl.basic.coreutils.log.XLLog
import com.xl.basic.coreutils.log.XSaveLog
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import rx.schedulers.Schedulers

object LogUploadManager {

    private const val TAG = "LogUploadManager"
    private const val BEAUTY_LOG_ARCHIVE_DIR = "beauty_logs"
    /**
     * Claimed by compareAndSet when an upload starts, and released by whichever path ends that
     * attempt: a stale request, a thrown exception, onSuccess or onFailure.
     */
    private val beautyLogUploading = AtomicBoolean(false)
    /**
     * Set only after an OSS upload succeeds. Any later request whose id is equal or lower is
     * dropped.
     */
    private var lastUploadedBeautyTaskId: Long? = null

    /**
     * Only reports with log_type 1 whose did equals this device's id start an upload. A null
     * report fails the first check, and anything else is only logged.
     */
    fun uploadDeviceLog(data: ReportLogJson?, from: String?) {
        XLLog.d(TAG, "uploadDeviceLog:$data,from:$from")
        if (data?.log_type == 1 &&
            data.did == AppController.instance?.deviceID()
        ) {
            data.task_id?.let { uploadBeautyLog(it) }
        }
    }

    private fun uploadBeautyLog(taskId: Long) {
        // A request that arrives during an upload is dropped, not queued.
        if (!beautyLogUploading.compareAndSet(false, true)) {
            XLLog.d(TAG, "uploadBeautyLog is uploading...")
            return
        }
        val lastTaskId = lastUploadedBeautyTaskId
        // For example, with last id 42, requests for 40 or 42 are ignored and 43 goes ahead. The
        // flag is released here because this call claimed it.
        if (lastTaskId != null && taskId <= lastTaskId) {
            beautyLogUploading.set(false)
            return
        }

        thread {
            val context = BaseApplication.getAppContext()
            var zipFile: File? = null
            try {
                val filesDir = context.getExternalFilesDir(null)
                    ?: throw FileNotFoundException("external files directory is unavailable")
                val archiveDir = File(File(filesDir, "cache"), BEAUTY_LOG_ARCHIVE_DIR)
                // Can be raised to a reused archive's id, so success records and reports the id
                // that was actually uploaded.
                var uploadingTaskId = taskId
                var archive: File? = null
                // Reuse the newest existing archive whose task id is not older than the request
                archiveDir.listFiles().orEmpty().forEach { file ->
                    if (file.isFile &&
                        file.name.startsWith("xmagic_") &&
                        file.extension == "zip"
                    ) {
                        val archiveTaskId = file.nameWithoutExtension
                            .removePrefix("xmagic_")
                            .toLongOrNull()
                        // The largest qualifying id wins whatever order the files are listed in.
                        // For example, a request for 10 with xmagic_9.zip and xmagic_12.zip skips
                        // 9 and uploads 12, and uploadingTaskId becomes 12.
                        if (archiveTaskId != null && archiveTaskId >= uploadingTaskId) {
                            archive = file
                            uploadingTaskId = archiveTaskId
                        }
                    }
                }
                val file = archive ?: run {
                    // No archive can be reused, so older archives and leftover .tmp files are
                    // deleted before a new zip is made.
                    clearBeautyLogArchives(archiveDir)
                    val logDir = File(filesDir, "log/xmagic")
                    if (!logDir.isDirectory || logDir.listFiles().isNullOrEmpty()) {
                        throw FileNotFoundException("$logDir is missing or empty")
                    }
                    if (!archiveDir.isDirectory && !archiveDir.mkdirs()) {
                        throw IOException("Cannot create $archiveDir")
                    }
                    // The zip is written as .tmp and then renamed, so a half-written archive never
                    // matches the xmagic_*.zip scan. zipFile tracks it so the catch block can
                    // delete it.
                    val tmpFile = File(archiveDir, "xmagic_$taskId.tmp")
                    zipFile = tmpFile
                    val target = File(archiveDir, "xmagic_$taskId.zip")
                    ZipUtility.zip(tmpFile, logDir)
                    if (!tmpFile.renameTo(target)) {
                        throw IOException("Cannot rename $tmpFile")
                    }
                    // Cleared after the rename so the catch block keeps the finished archive,
                    // which a later request can reuse if this upload fails.
                    zipFile = null
                    target
                }
                // For example, xmagic_12 becomes xmagic_12_<mid>_<deviceID>.zip.
                val uploadName =
                    "${file.nameWithoutExtension}_${HiyaBase.getMid()}_${AppController.instance?.deviceID()}.zip"
                uploadOss(
                    file,
                    uploadName,
                    object : HiyaOSSUploadResult.Callback {
                        override fun onSuccess(
                            sourcePath: String,
                            bucketName: String,
                            objectKey: String,
                        ) {
                            // Recorded before the archives are cleared, so a repeated report for
                            // this id or a lower one is ignored.
                            lastUploadedBeautyTaskId = uploadingTaskId
                            try {
                                // The finally block releases the flag even if deleting a file
                                // throws.
                                clearBeautyLogArchives(archiveDir)
                            } finally {
                                beautyLogUploading.set(false)
                            }
                            XLLog.d(
                                TAG,
                                "uploadBeautyLog onSuccess:$sourcePath, objectKey:$objectKey",
                            )
                            // Tells the server which task id and object key were uploaded. The
                            // result is only logged, and a failure here does not trigger another
                            // upload.
                            LiveApi.instance
                                .deviceLogCallback(uploadingTaskId, objectKey)
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                    {
                                        XLLog.d(
                                            TAG,
                                            "deviceLogCallback success: taskId=$uploadingTaskId",
                                        )
                                    },
                                ) { t ->
                                    XLLog.d(
                                        TAG,
                                        "deviceLogCallback fail: taskId=$uploadingTaskId, error=${t?.message}",
                                    )
                                }
                        }

                        override fun onFailure(sourcePath: String, exception: Exception) {
                            // The archive is kept. A later request with the same or a lower id
                            // reuses it, while a higher id deletes it and zips again.
                            beautyLogUploading.set(false)
                            XLLog.d(
                                TAG,
                                "uploadBeautyLog onFailure:$sourcePath, error:${exception.message}",
                            )
                        }
                    },
                )
            } catch (e: Exception) {
                // Non-null only while a .tmp archive is unfinished, so only partial output is
                // deleted.
                zipFile?.delete()
                beautyLogUploading.set(false)
                XLLog.d(TAG, "uploadBeautyLog fail:${e.message}")
            }
        }
    }

    /**
     * Deletes only the direct entries of the folder. If the folder is missing, listFiles gives
     * null and nothing happens.
     */
    private fun clearBeautyLogArchives(archiveDir: File) {
        archiveDir.listFiles().orEmpty().forEach { it.delete() }
    }

    fun uploadNetCheckLog() {
        try {
            // Flushes buffered log lines first so the zip includes the latest output.
            XSaveLog.appenderFlush()
            val logFile = zipFile(XSaveLog.getLogRootPath(), XSaveLog.getLogDir())
            if (logFile.exists()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val dateStr = sdf.format(Date(System.currentTimeMillis()))
                // The time has one-second resolution, so two uploads in the same second produce
                // the same name.
                val uploadFileName =
                    "${HiyaBase.getMid()}_${AppController.instance?.deviceID()}_${dateStr}.zip"
                // The Firebase and OSS uploads run at the same time. Each success clears the
                // upload flag, so uploadLogSuccess can run twice.
                uploadToFirebase(logFile, uploadFileName)
                uploadOss(logFile, uploadFileName, object :
                    HiyaOSSUploadResult.Callback {
                    override fun onSuccess(
                        sourcePath: String,
                        bucketName: String,
                        objectKey: String,
                    ) {
                        uploadLogSuccess()
                        XSaveLog.d(TAG, "uploadOss onSuccess:$sourcePath")
                    }

                    override fun onFailure(sourcePath: String, exception: Exception) {
                        XSaveLog.d(
                            TAG,
                            "uploadOss onFailure:$sourcePath, error:${exception.message}",
                        )
                    }
                })
            } else {
                XSaveLog.d("LogUploadManager", "uploadLog fail:" + logFile + " not exists")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XSaveLog.d("LogUploadManager", "uploadLog fail:" + e.message)
        }
    }

    private fun uploadLogSuccess() {
        // Posted to the UI handler because the callbacks arrive on upload threads or Firebase
        // listeners.
        UiHandler.postAction {
            NetworkDetectionManager.setUploadLogFlag(false)
        }
    }

    private fun uploadToFirebase(zipFile: File, uploadFileName: String) {
        val storageReference = Firebase.storage.reference
        val logRef = storageReference.child("net_log/net_log_zip/$uploadFileName")
        logRef.putFile(Uri.fromFile(zipFile))
            .addOnFailureListener {
                XSaveLog.d(TAG, "uploadNetCheckLog failure:$it")
            }.addOnSuccessListener { taskSnapshot ->
                taskSnapshot.storage.downloadUrl.addOnSuccessListener {
                    XSaveLog.d(TAG, "uploadNetCheckLog success:$it")
                    uploadLogSuccess()
                }
            }
    }

    private fun uploadOss(
        zipFile: File,
        uploadFileName: String,
        callback: HiyaOSSUploadResult.Callback,
    ) {
        // Each call starts its own thread. A synchronous exception from upload is passed to
        // onFailure, so the beauty flow still releases its flag.
        thread {
            try {
                HiyaLogUploader.upload(
                    BaseApplication.getAppContext(),
                    zipFile.absolutePath,
                    uploadFileName,
                    callback,
                )
            } catch (e: Exception) {
                callback.onFailure(zipFile.absolutePath, e)
            }
        }
    }

    private fun zipFile(zipPath: String?, logFilePath: String?): File {
        XSaveLog.deleteZipLogFile()
        val zipFile =
            File(zipPath, "${HiyaBase.getMid()}_${System.currentTimeMillis()}.zip")
        val logDir = File(logFilePath)
        if (logDir.exists() && logDir.isDirectory) {
            val logFiles = logDir.listFiles()
            // listFiles returns null on an I/O error. Both null and empty throw, and
            // uploadNetCheckLog catches the exception and logs it.
            if (logFiles == null || logFiles.isEmpty()) {
                throw Exception("logFile $logFilePath is empty")
            }
            ZipUtility.zip(zipFile, logDir)
        } else {
            throw FileNotFoundException("file not exist: $logFilePath")
        }
        return zipFile
    }
}
