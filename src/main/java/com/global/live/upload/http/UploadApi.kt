package com.global.live.upload.http

import com.solvevio.network.HttpEngine2
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable

/** Uploads of media files: a sound's answer holds the stored file's "uri", a picture's or video's its "id". */
class UploadApi {

    interface UploadService {
        @Multipart
        @POST("/upload/sound")
        fun uploadSound(
            @Part file: MultipartBody.Part?,
            @Part("format") format: String?,
            @Part("type") type: String?
        ): Observable<JSONObject>

        @Multipart
        @POST("/upload/img")
        fun uploadImage(@Part file: MultipartBody.Part?, @Part("type") type: String?): Observable<JSONObject>

        @Multipart
        @POST("/upload/video")
        fun uploadVideo(@Part file: MultipartBody.Part?, @Part("type") type: String?): Observable<JSONObject>
    }

    private val uploadService by lazy { HttpEngine2.createAPI(UploadService::class.java) }

    /** Uploads a sound file of [format] (wav or aac) for the use [type]. */
    fun uploadSound(file: MultipartBody.Part?, format: String?, type: String?): Observable<JSONObject> =
        uploadService.uploadSound(file, format, type)

    /** Uploads a picture for the use [type]; the answer holds its "id". */
    fun uploadImage(file: MultipartBody.Part?, type: String?): Observable<JSONObject> =
        uploadService.uploadImage(file, type)

    /** Uploads a video for the use [type]; the answer holds its "id". */
    fun uploadVideo(file: MultipartBody.Part?, type: String?): Observable<JSONObject> =
        uploadService.uploadVideo(file, type)
}
