/*
 * Declares the POST endpoints behind BaseApi. Each takes a JSONObject as the whole request body
 * and yields an Observable of the decoded reply. Paths begin with a slash, so Retrofit resolves
 * them from the root of the base URL's host.
 */
package com.global.live.api.live

import com.global.base.json.ClosePageJson
import com.global.live.json.EmptyJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface BaseService {

    @POST("/bind/bind_token")
    fun bindToken(@Body json: JSONObject?): Observable<String>

    @POST("/live/song/upload_song")
    fun uploadSong(@Body json: JSONObject?): Observable<EmptyJson>

    /**
     * BaseApi has no wrapper for this call, so callers reach it only through the interface.
     */
    @POST("/live/account/fingerprint")
    fun liveFingerprint(@Body json: JSONObject?): Observable<EmptyJson>

    @POST("/live/config/report")
    fun configReport(@Body json: JSONObject?): Observable<EmptyJson>

    @POST("/live/misc/common_invite_code_call_back")
    fun adjustCallback(@Body json: JSONObject?): Observable<EmptyJson>

    /**
     * 通用关闭页面反馈
     * */
    @POST("/live/misc/close_page")
    fun liveClosePage(@Body json: JSONObject?): Observable<ClosePageJson>
}
