package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The home bottom tabs from the config: their order, and the id of the tab to open first.
 */
@JsonClass(generateAdapter = true)
data class HomeBottomTabInfo(
    var default_id: Int? = null,
    var list: ArrayList<TabInfo>? = null,
)
