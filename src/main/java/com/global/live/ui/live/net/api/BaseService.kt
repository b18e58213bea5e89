/*
 * Declares the Retrofit POST to /bind/bind_token, which sends the JSONObject as the body and emits
 * the reply as a String.
 */
package com.global.live.ui.live.net.api

import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface BaseService {

    @POST("/bind/bind_token")
    fun bindToken(
        @Body json: JSONObject
    ):Observable<String>

}
