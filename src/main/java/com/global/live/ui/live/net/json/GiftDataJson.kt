package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import java.util.ArrayList

/**
 * Unlike GiftDataGiftsJson, individual list entries may also be null.
 */
data class GiftDataJson(
    var tab_id: Int,
    var tab: String?,
    var list: ArrayList<GiftJson?>?,
    var show_sort: Boolean? = null, // the tab offers sorting by price
    var badge: Int? = null, // red-dot count of the tab
)
