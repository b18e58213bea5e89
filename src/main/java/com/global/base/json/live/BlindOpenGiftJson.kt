/*
 * Gift-opening result model; generateAdapter makes Moshi serialize it with its generated adapter,
 * and every field defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class BlindOpenGiftJson(
    var gift_id: Long? = null,
    var gift_list: ArrayList<GiftJson>? = null,
    var vip_recall_pendant: VipPendantJson? = null,
    var pendant_web_url: String? = null,
)
