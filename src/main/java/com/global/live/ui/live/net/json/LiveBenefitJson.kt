/*
 * Wraps a nullable list of benefit entries, which is null unless a list is supplied.
 */
package com.global.live.ui.live.net.json

data class LiveBenefitJson(
        var list: ArrayList<LiveBenefitItemJson>? = null
)
