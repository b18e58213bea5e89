/*
 * Every field defaults to null; percent is text, not a number.
 */
package com.global.live.ui.live.net.json

data class WeekCardNeedPopJson(
    var is_day7: Boolean? = null,
    var total: Long? = null,
    var percent: String? = null
)
