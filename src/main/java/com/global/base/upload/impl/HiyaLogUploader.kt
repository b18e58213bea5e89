/*
 * Uploads a local file to OSS storage as a resumable upload, with a fresh uploader for each call.
 * upload() builds an instance and calls initOss and then doUpload, in that order. initOss fetches
 * a token that supplies the endpoint, bucket and log directory, and builds the client from it.
 * doUpload then sends the file and blocks until the SDK task ends. Each request signature is
 * fetched from the server through credentialProvider. Token and signing failures are logged and
 * kept in exceptionRecord, and doUpload checks that record first and reports it to the callback
 * instead of uploading.
 */
package com.global.base.upload.impl

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.example.upload.exception.OssTokenException
import com.example.upload.impl.OSSToken
import com.global.live.json.OSSTokenJson
import com.global.base.upload.http.UploadEngine
import com.global.base.upload.http.UploadService
import com.global.live.background.AppInstances
import com.solvevio.util.MD5Utils
import com.xl.basic.coreutils.log.XSaveLog
import java.io.File
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class HiyaLogUploader private constructor() {
    private var ossClient: OSS? = null
    private var ossAsyncTask: OSSAsyncTask<ResumableUploadResult>? = null
    /**
     * Set by onException and cleared at the start of initOss; a non-null value makes doUpload fail
     * at once.
     */
    private var exceptionRecord: Exception? = null
    private var ossTokenJson: OSSTokenJson? = null

    private val uploadService: UploadService by lazy {
        UploadEngine.getInstance().create(UploadService::class.java)
    }

    private val credentialProvider: OSSCredentialProvider by lazy {
        object : OSSCustomSignerCredentialProvider() {
            override fun signContent(content: String): String {
                return try {
                    // On failure signContent still returns an empty string; the exception is
                    // logged and kept in exceptionRecord.
                    return this@HiyaLogUploader.requestSignContent(content) ?: ""
                } catch (e: Exception) {
                    onException(e)
                    ""
                }
            }
        }
    }

    private val configuration: ClientConfiguration by lazy {
        ClientConfiguration().apply {
            connectionTimeout = 10 * 1000//10 = 10s
            socketTimeout = 30 * 1000//= 30s
            maxConcurrentRequest = 3
            maxErrorRetry = 2
        }

    }

    private fun initOss(context: Context) {
        this.exceptionRecord = null
        try {
            // The token type is fixed to "chat"; the token's endpoint, logBucket and logDir feed
            // the client, the bucket and the object key.
            ossTokenJson = (requestOssToken("chat"))
        } catch (e: Exception) {
            onException(e)
            // The client stays null here, and doUpload reports the recorded exception to the
            // callback.
            return
        }
        // If the response body was not an OSSTokenJson, ossTokenJson is null and a null endpoint
        // is passed.
        ossClient = OSSClient(context, ossTokenJson?.endpoint, credentialProvider, configuration)
    }

    private fun doUpload(src: String, uploadFileName: String, callback: HiyaOSSUploadResult.Callback) {
        // callbackOnMain is false, so callbacks run on whichever thread the SDK or this method
        // uses.
        val ossUploadResult = HiyaOSSUploadResult(callback, false)
        try {
            exceptionRecord?.let {
                ossUploadResult.onFailure(src, it)
                return
            }
            // Example: logDir "log" and uploadFileName "a.zip" give "log/a.zip"; a null token
            // gives "null/a.zip" through the string template.
            val key: String = "${ossTokenJson?.logDir}/$uploadFileName"
            // The resumable upload keeps its checkpoint records in this directory, so it is
            // created first.
            val ossRecord = AppInstances.getPathManager().dataDir() + "ossrecord/"
            val recordDir = File(ossRecord)
            if (!recordDir.exists()) recordDir.mkdirs()

            val req = ResumableUploadRequest(ossTokenJson?.logBucket, key, src, ossRecord)
            val metadata = ObjectMetadata()
            metadata.contentType = "application/zip"
            // The whole-file MD5 goes in a custom header; the source path goes in user metadata so
            // HiyaOSSUploadResult can report it back.
            metadata.setHeader("x-oss-meta-all-md5", MD5Utils.getFileMD5(File(src)))
            metadata.setHeader("x-oss-object-acl", "private")
            metadata.userMetadata = hashMapOf("client-refer" to "za")
            metadata.addUserMetadata("source", src)
            req.metadata = metadata
            ossAsyncTask = ossClient?.asyncResumableUpload(req, ossUploadResult)
            // This blocks until the task finishes, so upload() is synchronous for its caller;
            // results arrive through ossUploadResult.
            ossAsyncTask?.waitUntilFinished()
        } catch (e: Exception) {
            // Errors from building the request or from waiting are reported, and any running task
            // is cancelled.
            ossUploadResult.onFailure(src, e)
            abort()
        }
    }

    private fun abort() {
        if (ossClient == null) return
        ossAsyncTask?.cancel()
    }

    internal fun onException(exception: Exception) {
        XSaveLog.e("LogUploader", exception.stackTraceToString())
        exceptionRecord = exception
    }

    @Throws(Exception::class)
    internal fun requestSignContent(content: String): String? {
        val jsonObject = JSONObject()
        jsonObject.put("cont", content)
        val rep = uploadService.getOssTokenAuth(jsonObject).execute()
        if (!rep.isSuccessful) {
            throw OssTokenException("oss auth token failed:${rep.code()} msg:${rep.message()}")
        }
        return (rep.body() as? OSSToken)?.appsig
    }

    @Throws(Exception::class)
    private fun requestOssToken(type: String): OSSTokenJson? {
        val jsonObject = JSONObject()
        jsonObject.put("version", 1)
        jsonObject.put("type", type)
        val rep = uploadService.getOssToken(jsonObject).execute()
        if (!rep.isSuccessful) {
            throw OssTokenException("can't get oss token:${rep.code()} msg:${rep.message()}")
        }
        return (rep.body() as? OSSTokenJson)?.apply {
            if (logDir?.isEmpty() == true) {
                logDir = "log"
            }
        }
    }

    companion object {
        @JvmStatic
        fun upload(context: Context, src: String, uploadFileName: String, callback: HiyaOSSUploadResult.Callback) {
            val xldjUploader = HiyaLogUploader()
            xldjUploader.initOss(context)
            xldjUploader.doUpload(src, uploadFileName, callback)
        }
    }
}
