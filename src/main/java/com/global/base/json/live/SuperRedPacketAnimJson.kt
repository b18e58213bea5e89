/*
 * Holds six optional strings, each defaulting to null, which Moshi reads and writes through the
 * generated adapter for this class.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperRedPacketAnimJson(
    var light_url:String? = null, //聚光灯特效
    var coin_url:String? = null, //金币上升特效
    var anim_url:String? = null, //爆炸特效
    var bag_url:String? = null, //开奖特效
    var banner_url:String? = null, //顶部广告
    var text:String? = null, //弹幕公告
)
