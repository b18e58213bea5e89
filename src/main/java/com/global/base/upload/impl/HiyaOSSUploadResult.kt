/*
 * Adapts the OSS SDK's progress and completion callbacks to the simpler Callback, taking the
 * source path from the request's "source" user metadata. The caller's callback is held weakly, so
 * events are dropped once it has been collected. With callbackOnMain true each event is posted to
 * the main looper; otherwise it runs on the calling thread. SDK failures and a success result with
 * no bucket or key both end in Callback.onFailure.
 */
package com.global.base.upload.impl

import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.example.upload.exception.UploadException
import java.lang.ref.WeakReference

class HiyaOSSUploadResult(callback: Callback, callbackOnMain: Boolean) : OSSProgressCallback<ResumableUploadRequest>,
    OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    interface Callback {
        fun onSuccess(sourcePath: String, bucketName: String, objectKey: String)
        fun onFailure(sourcePath: String, exception: Exception)
        /**
         * This defaults to doing nothing, so implementers only have to handle success and failure.
         */
        fun onProgress(sourcePath: String, current: Long, total: Long) = Unit
    }

    private val callbackRef = WeakReference(callback)
    private val mainHandler: Handler? = if (callbackOnMain) Handler(Looper.getMainLooper()) else null

    /**
     * A null request or missing metadata yields null, and callers then use "".
     */
    private val ResumableUploadRequest?.sourcePath: String?
        get() = this?.metadata?.userMetadata?.get("source")


    /**
     * post returns a non-null Boolean, so the direct call after the elvis runs only when
     * mainHandler is null.
     */
    override fun onProgress(request: ResumableUploadRequest?, current: Long, total: Long) {
        callbackRef.get()?.let { cb ->
            mainHandler?.post { cb.onProgress(request.sourcePath ?: "", current, total) }
                ?: cb.onProgress(request.sourcePath ?: "", current, total)
        }
    }

    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
        val sourcePath = request.sourcePath ?: ""
        // A null result and a null bucket both end up here.
        if (result?.bucketName == null) {
            onFailure(sourcePath, UploadException("bucketName is null"))
            return
        }
        val objectKey = result.objectKey
        if (objectKey == null) {
            onFailure(sourcePath, UploadException("objectKey is null"))
            return
        }
        val bucketName = result.bucketName
        callbackRef.get()?.let { cb ->
            mainHandler?.post { cb.onSuccess(sourcePath, bucketName, objectKey) } ?: cb.onSuccess(
                sourcePath, bucketName,
                objectKey
            )
        }
    }

    override fun onFailure(request: ResumableUploadRequest?, e: ClientException?, e2: ServiceException?) {
        // The client exception is preferred over the service exception; if both are null, a
        // generic UploadException is reported.
        val ex = e ?: e2 ?: UploadException()
        onFailure(request.sourcePath ?: "", ex)
    }

    /**
     * HiyaLogUploader also calls this directly for failures before or outside the SDK task.
     */
    fun onFailure(sourcePath: String, exception: Exception) {
        callbackRef.get()?.let { cb ->
            mainHandler?.post { cb.onFailure(sourcePath, exception) } ?: cb.onFailure(sourcePath, exception)
        }
    }

}
