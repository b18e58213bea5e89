/*
 * Holds an optional list of red packets, a RushJumpJson, and total coins.
 */
package com.global.base.json.live

data class RedPacketListJson(var list: ArrayList<RedPacketJson>?,
                             var newer_fplay_pop: RushJumpJson?, var total_coins: Int? = null
)
