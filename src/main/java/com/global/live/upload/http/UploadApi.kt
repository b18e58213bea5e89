package com.global.live.upload.http

import com.solvevio.network.HttpEngine2
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable

/** Uploads of media files; the answer holds the stored file's "uri". */
class UploadApi {

    interface UploadService {
        @Multipart
        @POST("/upload/sound")
        fun uploadSound(
            @Part file: MultipartBody.Part?,
            @Part("format") format: String?,
            @Part("type") type: String?
        ): Observable<JSONObject>
    }

    private val uploadService by lazy { HttpEngine2.createAPI(UploadService::class.java) }

    /** Uploads a sound file of [format] (wav or aac) for the use [type]. */
    fun uploadSound(file: MultipartBody.Part?, format: String?, type: String?): Observable<JSONObject> =
        uploadService.uploadSound(file, format, type)
}
