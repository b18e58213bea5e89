package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import java.util.ArrayList

/**
 * Unlike GiftDataGiftsJson, individual list entries may also be null.
 */
data class GiftDataJson(
    var tab_id: Int,
    var tab: String?,
    var list: ArrayList<GiftJson?>?
)
