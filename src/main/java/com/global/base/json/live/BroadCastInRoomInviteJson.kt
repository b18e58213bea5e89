/*
 * Holds a room invite broadcast: a member, impression tags, room title, background image, room id,
 * joined days, friend source and v_v_scheme, all nullable and defaulting to null for Moshi.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadCastInRoomInviteJson(
    var member: MemberJson? = null,
    var impressions: ArrayList<String>? = null, //印象
    var title: String? = null,              //房间标题
    var bg_img: String? = null,             //背景图
    var room_id:Long? = null,               //房间id
    var joined_days:Int? = null,            //好友时间
    var friend_from: String? = null,        //共同好友
    var v_v_scheme:String? = null
)
