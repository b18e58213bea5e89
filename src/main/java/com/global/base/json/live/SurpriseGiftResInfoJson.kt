/*
 * Holds six nullable fields, all null by default, which Moshi reads and writes; only diamonds can
 * be reassigned.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurpriseGiftResInfoJson(
    val mid: Long? = null,
    val avatar: String? = null,
    val name: String? = null,
    val res_type: Int? = null,
    var diamonds: Int?=null,
    val diamond_icon: String? = null
)
