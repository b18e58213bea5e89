package com.global.base.json.live

/**
 *quotas 游玩次数券数量
 *tickets 游玩门票数量
 *add_quotas 是否获得新的游玩次数券
 *add_tickets 是否获得新的游玩门票
 */
data class TreasureGiftNoCostResJson(
    var quotas: Int? = null,
    var tickets: Int? = null,
    var add_quotas: Int? = null,
    var add_tickets: Int? = null,
    var url: String? = null,
)
