/*
 * Builds the JSON request bodies for the two face-verification calls and returns the service's
 * Observables unchanged. The Retrofit service is created through HttpEngine2 on the first call.
 */
package com.global.live.faceverify.api

import com.global.base.json.faceverify.VideoFaceVerifyCallbackJson
import com.global.base.json.faceverify.VideoFaceVerifyPreCheckJson
import com.solvevio.network.HttpEngine2
import org.json.JSONObject
import rx.Observable

class FaceVerifyApi {

    private val faceVerifyService by lazy { HttpEngine2.createAPI(FaceVerifyService::class.java) }

    fun videoFaceVerifyPreCheck(metaInfo: String?): Observable<VideoFaceVerifyPreCheckJson> {
        val params = JSONObject()
        // org.json removes a key put with a null value, so a null metaInfo sends an empty object.
        params.put("meta_info", metaInfo)
        return faceVerifyService.videoFaceVerifyPreCheck(params)
    }

    fun videoFaceVerifyCallback(
        transactionId: String?,
        clientCode: Int,
        clientSubCode: String?
    ): Observable<VideoFaceVerifyCallbackJson> {
        val params = JSONObject()
        params.put("transaction_id", transactionId)
        // The code is sent as a string, so 0 becomes "0".
        params.put("client_code", clientCode.toString())
        // A null or empty sub-code leaves the key out of the body entirely.
        if (!clientSubCode.isNullOrEmpty())
            params.put("client_sub_code", clientSubCode)
        return faceVerifyService.videoFaceVerifyCallback(params)
    }

}
