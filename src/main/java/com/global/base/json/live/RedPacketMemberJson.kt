package com.global.base.json.live

import com.global.live.api.push.URLStruct

/**
 * 红包抢到会员信息
 */
data class RedPacketMemberJson(
    var id: Long,
    var name: String?,
    var avatar_urls: URLStruct?,
    var recv_time: Long,
    var recv_coins: Int,
    var is_best: Boolean,
    // 抢到的红包类型
    var reward_type: Int? = null,
    var once_cnt: Int? = null,
    // 红包icon
    var reward_icon: String? = null,
    // 红包名称
    var reward_name: String? = null
)
