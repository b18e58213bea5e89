package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * 聊天信息
 */
@JsonClass(generateAdapter = true)
data class ChatGroupMsgJson(
    var id: Long? = 0, //信息id
    var msg: String? = null, //消息内容
    var type: Int = 0, //消息类型
    var from_mid: Long? = 0, //发送消息的用户id
    var from_member: MemberJson? = null, //发送者信息
    var ct: Long? = 0, //发送时间
    var group_id: Long? = 0, //群ID
    var at_members: ArrayList<MemberJson>? = null, //@对象
    var is_all: Boolean? = null, //是否@所有
    var group_avatar: URLStruct? = null, //群组头像
    var group_name: String? = null, //群组名称
    var match_id: Long? = 0,  //匹配ID
    var room_id: Long? = 0, //房间ID
    var inviter: MemberJson? = null, //邀请者信息
    var match_times: Int?,
    var duration: Long? = 0,  //通话时长
    var hide_close: Boolean? = null,  //是否隐藏拒绝/超时提示
    var invite_type: Int? = null,  //邀请类型
    var list_invisible: Int? = null,  //是否在消息列表隐藏
    var v_v_scheme: String? = null,
) {
}
