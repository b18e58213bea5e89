/*
 * All three fields are nullable and default to null when omitted.
 */
package com.global.live.ui.live.net.json

data class WeekCardJson(
    var coins: Long? = null,
    var is_sign_in: Int? = null,
    var day: Long? = null
)
