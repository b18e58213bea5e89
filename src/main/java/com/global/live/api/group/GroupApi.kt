package com.global.live.api.group

import com.global.live.json.BaseDataJson4
import com.global.live.json.EmptyJson
import com.global.live.json.account.MemberJson
import com.global.live.json.group.RecentlyChatListJson
import com.solvevio.network.HttpEngine2
import org.json.JSONObject
import rx.Observable

/** Wraps GroupService: named arguments become the JSON body (a null value leaves its key out). */
class GroupApi {

    private val groupService by lazy {
        HttpEngine2.createAPI(GroupService::class.java)
    }

    /** Members (and groups) the user chatted with lately; a null offset starts from the top. */
    fun recentlyChatList(type: Int?, offset: Long?, group_id: Long?): Observable<RecentlyChatListJson> {
        val json = JSONObject()
        json.put("type", type)
        json.put("offset", offset)
        json.put("group_id", group_id)
        return groupService.recentlyChatList(json)
    }

    /** Members of the group that can be mentioned. */
    fun atList(type: Int?, group_id: Long?, offset: Long?): Observable<BaseDataJson4<MemberJson>> {
        val json = JSONObject()
        json.put("type", type)
        json.put("group_id", group_id)
        json.put("offset", offset)
        return groupService.atList(json)
    }

    /** Mutes one member (mid), or the whole group when all is 1. */
    fun mute(group_id: Long?, mid: Long?, all: Int? = null): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("group_id", group_id)
        json.put("mid", mid)
        json.put("all", all)
        return groupService.mute(json)
    }

    /** Lifts a member's (mid) mute, or the whole group's when all is 1. */
    fun unmute(group_id: Long?, mid: Long?, all: Int? = null): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("group_id", group_id)
        json.put("mid", mid)
        json.put("all", all)
        return groupService.unmute(json)
    }
}
