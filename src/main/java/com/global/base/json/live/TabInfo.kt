package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * One home bottom tab: id 0 to 4 is home, post, im, me or web; url is the web tab's page.
 */
@JsonClass(generateAdapter = true)
data class TabInfo(
    var id: Int = 0,
    var url: String? = null,
)
