/*
 * Moshi-mapped model holding one optional url string, null when its key is absent.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreGetEquipInfoJson(
    val url: String? = null
)
