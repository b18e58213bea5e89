package com.global.live.api

import com.global.base.json.live.LiveStartConfigJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/** The start config that the app asks for when it starts and after a login. */
interface StartService {
    @POST("/live/room/start_config")
    fun roomStartConfig(@Body json: JSONObject): Observable<LiveStartConfigJson>
}
