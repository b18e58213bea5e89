package com.global.live.analytics

import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.ResponseBody

/** The stat server's reachability check, on the current server or on a given url. */
interface StatActionService {
    @POST("/stat/check")
    fun checkCall(@Body body: JSONObject): Call<ResponseBody>

    @POST
    fun checkWithUrl(@Url url: String, @Body body: JSONObject): Call<ResponseBody>
}
