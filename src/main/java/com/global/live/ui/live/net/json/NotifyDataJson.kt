/*
 * Groups a list of NotifyJson items with a last_id string and a more flag; none of the three has a
 * default.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.NotifyJson

data class NotifyDataJson(
        var list: ArrayList<NotifyJson>?,
        var last_id: String?,
        var more: Boolean,
)
