/*
 * Builds JSON request bodies for a few general live endpoints and passes each one to BaseService,
 * returning its Observable unchanged. No threading, retries or error mapping are added here.
 * HttpEngine2 creates the service proxy on first use, and that proxy is reused after.
 */
package com.global.live.api.live

import com.global.base.json.ClosePageJson
import com.global.live.json.EmptyJson
import com.solvevio.network.HttpEngine2
import org.json.JSONException
import org.json.JSONObject
import rx.Observable

class BaseApi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * proxy.
     */
    private val baseService: BaseService by lazy { HttpEngine2.createAPI(BaseService::class.java) }

    fun bindToken(fcm: String?): Observable<String> {
        val json = JSONObject()
        // With the platform JSONObject, putting a null value removes the key, so bindToken(null)
        // sends {} as the body; liveClosePage(null) behaves the same way.
        json.put("fcm", fcm)
        return baseService.bindToken(json)
    }

    @Throws(JSONException::class)
    fun uploadSong(
        name: String,
        author: String,
        song_data: String,
        lrc_data: String
    ): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("name", name)
        json.put("author", author)
        json.put("song_data", song_data)
        json.put("lrc_data", lrc_data)
        return baseService.uploadSong(json)
    }

    fun configReport(path: String): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("path", path)
        return baseService.configReport(json)
    }

    fun adjustCallback(
        jsonObject: JSONObject
    ): Observable<EmptyJson> {
        return baseService.adjustCallback(jsonObject)
    }

    /**
     * 通用关闭页面反馈
     * @param page_url 页面url
     * */
    @Throws(JSONException::class)
    fun liveClosePage(page_url: String?): Observable<ClosePageJson> {
        val json = JSONObject()
        json.put("page_url", page_url)
        return baseService.liveClosePage(json)
    }
}
