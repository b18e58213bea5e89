/*
 * Carries one room's detail data under snake_case names: room and mic-room settings, the current
 * user's member record, role and speaking state, online members, Agora info, and optional
 * activity, family, PK and URL extras.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import org.json.JSONObject

/**
 * Only announcements, online_members and the trailing extras have defaults; anchor_announcements
 * stays a raw JSONObject.
 */
data class RoomDetailJson(
    var announcements: List<String>? = ArrayList(),
    var anchor_announcements: JSONObject?,
    var self_member: MemberJson,
    var self_is_speak_enable: Int?,
    var role: Int,
    var online_members: ArrayList<MemberDataJson>? = ArrayList(),
    var on_mic: Boolean?,
    var room_info: RoomJson,
    var mic_room_info: RoomMic,
    var agora_info: AgoraInfoJson, // 声网推流信息
    var share_url: String?,
    var shut_up_msg: String?,
    var turntable_info: TurntableInfoJson?,
    var enable_update_pwd: Boolean?,
    var room_id: Long,
    var activity_info: ActivityJson? = null,
    var rel_member: MemberJson? = null,
    var family: FamilyBaseInfoJson? = null,
    var pk: PkRoomInfoJson? = null,
    var chat_task_panel_url: String? = null,
    var game_entry_url: String? = null,
)
