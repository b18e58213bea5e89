/*
 * Carries one coffer record decoded from JSON: coin totals, claimed counts, room, family, level
 * limit and sending member, all nullable when absent.
 */
package com.global.live.json.family

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps JSON keys directly to these snake_case property names.
 */
@JsonClass(generateAdapter = true)
data class CofferJson(
    var rid: Long? = null,
    // 0：未领取，1：已领取完毕
    var status: Int? = null,
    //当前总金币
    var coins: Long? = null,
    // 总剩余金币
    var remain_coins: Long? = null,
    //总个数
    var number: Int? = null,
    // 已领取个数
    var receive_number: Int? = null,
    // 房间id
    var room_id: Long? = null,
    // 宝箱对应的发送信息
    var sender_member: MemberJson? = null,
    // 家族id
    var family_id: Long? = null,
    // 参与等级限制
    var min_level: Long? = null,
    var show_et: Long? = null,
    var family: FamilyBaseInfoJson? = null
)
