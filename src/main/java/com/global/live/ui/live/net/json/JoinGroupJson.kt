/*
 * Carries an optional status, recharge count and custom-background expiry value.
 */
package com.global.live.ui.live.net.json

data class JoinGroupJson(
    var status: Int?,
    var recharge_num: Long?,
    var custom_bg_expires_in: Long?
)
