/*
 * Holds one list of rank entries and a position, with pos defaulting to 0 when absent.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LiveRankDataJson(
    var list: ArrayList<LiveRankJson>?,
    var pos: Int = 0
)
