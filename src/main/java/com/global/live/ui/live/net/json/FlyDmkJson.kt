/*
 * Holds a status code and a recharge count; either may be null.
 */
package com.global.live.ui.live.net.json

data class FlyDmkJson(
    var status: Int?,
    var recharge_num: Long?
)
