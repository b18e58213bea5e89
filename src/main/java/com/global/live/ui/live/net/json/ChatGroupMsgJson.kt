/*
 * Holds one group chat message: sender, time, text, group details, mentions and match or room
 * fields. Most properties are nullable and default to zero or null.
 */
package com.global.live.ui.live.net.json

import com.global.live.api.push.URLStruct
import com.global.live.json.account.MemberJson

/**
 * match_times is the only property without a default, so every constructor call must pass it.
 */
data class ChatGroupMsgJson(
    var id: Long?=0,
    var msg:String?=null,
    var type: Int=0,
    var from_mid: Long? = 0,
    var from_member: MemberJson?=null,
    var ct: Long?=0,
    var group_id:Long?=0,
    var at_members: ArrayList<MemberJson>?=null,//被@的成员
    var is_all:Boolean?=null,
    var group_avatar:URLStruct?=null,
    var group_name:String?=null,
    var match_id:Long?=0,
    var room_id:Long?=0,
    var inviter:MemberJson?=null,
    var match_times:Int?,
    var duration:Long?=0,
    var hide_close:Boolean?=null,
)
