/*
 * Hands a caller-built gift JSON body straight to LiveService.sendGift and returns its Observable;
 * the LiveService proxy is created through HttpEngine2 only on first use, and nothing here adds to
 * or checks the body.
 */
package com.global.live.ui.live.net.api

import com.solvevio.network.HttpEngine2
import com.global.live.ui.live.net.json.SendGiftResult
import org.json.JSONObject
import rx.Observable

class GiftSendApi {
    private val liveService: LiveService by lazy {
        HttpEngine2.createAPI(LiveService::class.java)
    }

    fun sendGift(data: JSONObject): Observable<SendGiftResult> {
        return liveService.sendGift(data)
    }

}
