/*
 * Holds one status response as a mutable data class: a required Int status code plus optional
 * counts, amounts, messages, links, gift lists and nested member and message-box objects, each
 * null when not supplied.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson

/**
 * Every field but status is nullable, and only the last three default to null, so callers may
 * leave them out.
 */
data class StatusJson(
    var status: Int, // 状态码
    var recharge_num: Long?, // 充值金额 1000125
    var gift_list: ArrayList<FirstChargeGiftJson>?, // 猜喜欢的礼物列表
    var first_gift_list: FirstChargeInfoJson?, // 首冲礼弹窗样式
    var from: String?, // 送礼来源 room_user_info
    var remain_cnt: Int?, // 送出礼物剩余数量
    var coins: Long?, // 2200305600
    var coin: Long?, // 2200305600
    var err_msg: String?,
    var scheme: String?,
    var chips: Long?, // 7400000,充值返回
    var url: String?, // 跳转地址
    var succ_msg: String?, // 成功提示
    var member: MemberJson?,
    var kind: Int? = null, // 充值返回
    val msg_box: MsgBoxJson? = null,
    val act_pri: Int? = null, // 活动优先级
)
