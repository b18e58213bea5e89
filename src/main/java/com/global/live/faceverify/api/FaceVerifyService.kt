/*
 * Declares two Retrofit POST endpoints under the live room path. Each takes a JSON body and
 * returns an RxJava Observable of its parsed response type. The paths are compile-time constants
 * so the annotations can use them.
 */
package com.global.live.faceverify.api

import com.global.base.json.faceverify.VideoFaceVerifyCallbackJson
import com.global.base.json.faceverify.VideoFaceVerifyPreCheckJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface FaceVerifyService {

    @POST(VIDEO_FACE_VERIFY_PRE_CHECK)
    fun videoFaceVerifyPreCheck(
        @Body params: JSONObject
    ): Observable<VideoFaceVerifyPreCheckJson>

    @POST(VIDEO_FACE_VERIFY_CALLBACK)
    fun videoFaceVerifyCallback(
        @Body params: JSONObject
    ): Observable<VideoFaceVerifyCallbackJson>

    companion object {

        const val VIDEO_FACE_VERIFY_PRE_CHECK = "/live/room/video_face_verify_pre_check"

        const val VIDEO_FACE_VERIFY_CALLBACK = "/live/room/video_face_verify_callback"

    }

}
