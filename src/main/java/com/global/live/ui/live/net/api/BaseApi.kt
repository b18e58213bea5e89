/*
 * Sends a device token to the bind-token endpoint through a BaseService proxy that HttpEngine2
 * builds lazily on the first call.
 */
package com.global.live.ui.live.net.api

import com.solvevio.network.HttpEngine2
import org.json.JSONObject
import rx.Observable

class BaseApi {
    private val baseService: BaseService by lazy {
        HttpEngine2.createAPI(BaseService::class.java)
    }

    fun bindToken(fcm: String?): Observable<String> {
        val obj = JSONObject()
        // org.json's put removes the key when the value is null, so a null fcm sends an empty JSON
        // object.
        obj.put("fcm", fcm)
        return baseService.bindToken(obj)
    }
}
