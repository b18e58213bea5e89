/*
 * One gift tab: its id, label and nullable gift list.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
data class GiftDataGiftsJson(
    var tab_id: Int,
    var tab: String?,
    var gifts: List<GiftJson>?
)
