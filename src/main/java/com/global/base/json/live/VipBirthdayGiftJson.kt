package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The VIP birthday package: the member, the gifts (the sheet shows the first two) and the image
 * behind the scan code.
 */
@JsonClass(generateAdapter = true)
data class VipBirthdayGiftJson(
    var member: VipMemberJson? = null,
    var gifts: ArrayList<VipGiftDetailJson>? = null,
    var download_url: String? = null,
)
