/*
 * Nullable data holder for a sign result; every field defaults to null when absent.
 */
package com.global.live.ui.live.net.json

data class WeeksCardSignJson(
    var err_msg: String? = null,
    var success: Boolean? = null,
    var is_day7: Boolean? = null,
    var total: Long? = null,
    var coins: Long? = null,
    var percent: String? = null
)
