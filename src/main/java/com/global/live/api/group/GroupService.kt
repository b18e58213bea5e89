/*
 * Declares the group chat requests for Retrofit. GroupApi builds each JSON body and returns these
 * Observables unchanged.
 */
package com.global.live.api.group

import com.global.live.json.BaseDataJson4
import com.global.live.json.EmptyJson
import com.global.live.json.account.MemberJson
import com.global.live.json.group.RecentlyChatListJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/** The group chat requests: a JSON body each, posted to /live/group/<name>. */
interface GroupService {
    @POST("/live/group/recently_chat_list")
    fun recentlyChatList(@Body json: JSONObject): Observable<RecentlyChatListJson>

    @POST("/live/group/at_list")
    fun atList(@Body json: JSONObject): Observable<BaseDataJson4<MemberJson>>

    /**
     * mute and unmute take the same body from GroupApi: group_id, mid and all.
     */
    @POST("/live/group/mute")
    fun mute(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/group/unmute")
    fun unmute(@Body json: JSONObject): Observable<EmptyJson>
}
