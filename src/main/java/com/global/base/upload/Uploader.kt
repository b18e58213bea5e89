package com.global.base.upload

import com.example.upload.exception.UploadException
import com.example.upload.listener.UploadFinishCallback
import com.global.live.R
import com.global.live.common.AppController
import com.global.live.media.LocalMedia
import com.global.live.upload.exception.UploadExceptionConverter
import com.global.live.upload.http.UploadApi
import com.global.live.upload.impl.UploadUtils
import com.solvevio.network.request.FileRequestBody
import com.solvevio.network.request.ProgressCallback
import com.solvevio.network.request.UploadProgressCallback
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * Uploads local pictures and videos for one use (avatar, post, live_cover, live_bullet): each
 * file goes to the upload server in turn, and the server's ids come back, videos and pictures
 * apart and in the order given, on the main thread. One failed file fails the whole upload.
 */
class Uploader(private val type: String) {

    private val uploadApi by lazy { UploadApi() }

    fun upload(
        medias: List<LocalMedia>,
        type: String?,
        progressCallback: UploadProgressCallback?,
        callback: UploadFinishCallback?
    ) {
        val list = ArrayList(medias)
        Observable.fromCallable { uploadAll(list, type ?: this.type, progressCallback) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ids ->
                callback?.onUploadFinished(ids.first, ids.second, list)
            }, { e ->
                callback?.onUploadFailed(UploadExceptionConverter.converter(e))
            })
    }

    /** Runs on a worker thread: uploads each file and gives (video ids, picture ids). */
    private fun uploadAll(
        medias: List<LocalMedia>,
        type: String,
        progressCallback: UploadProgressCallback?
    ): Pair<List<Long>, List<Long>> {
        val videoIds = ArrayList<Long>()
        val imgIds = ArrayList<Long>()
        for (media in medias) {
            val file = File(media.path ?: "")
            val isVideo = (media.mimeType ?: UploadUtils.getMimeType(file.path) ?: "").startsWith("video")
            val body = FileRequestBody(file, ProgressCallback { total, uploaded, _ ->
                progressCallback?.onUploadProgressUpdate(media, total, uploaded)
            })
            val part = UploadUtils.createMultipartBodyPart("file", file, body)
            val answer = (if (isVideo) uploadApi.uploadVideo(part, type) else uploadApi.uploadImage(part, type))
                .toBlocking().first()
            val id = answer?.optLong("id") ?: 0L
            if (id <= 0L) {
                throw UploadException(AppController.instance.getString(R.string.upload_error))
            }
            media.uploadedServerId = id
            if (isVideo) videoIds.add(id) else {
                media.imgId = id
                imgIds.add(id)
            }
            progressCallback?.saveUploadResult(media)
        }
        return Pair(videoIds, imgIds)
    }
}
