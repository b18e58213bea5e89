package com.global.base.json.live

import java.util.ArrayList

/**
 * 红包结果
 */
data class RedPacketResultJson(
    // 是否已领取过
    var has_recv: Boolean,
    // 领取到的数量
    var recv_coins: Int,
    // 领取的人员列表
    var list: ArrayList<RedPacketMemberJson>?,
    // 领取到的红包类型
    var recv_reward_type: Int? = null,
    var recv_once_cnt: Int? = null,
    // 红包icon
    var recv_reward_icon: String? = null,
    // 红包名称
    var recv_reward_name: String? = null,

    )
