/*
 * Carries a gift piece reminder's icon, id, multiple, content, bag flag and type name, and
 * inherits further marketing sheet fields from BaseMarketingSheetJson.
 */
package com.global.base.json.gift

import com.global.base.json.live.BaseMarketingSheetJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveGiftPieceRemindJson(
    var gift_icon: String? = null,
    var gift_id: Long? = null,
    var multiple: Int? = null,
    var content: String? = null,
    var bag: Boolean? = null,
    var type_name: String? = null,
) : BaseMarketingSheetJson()
