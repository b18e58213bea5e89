/*
 * Mutable Moshi model with four nullable fields, each defaulting to null: an Int, two
 * LightMemberJson values and a String.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtTransferCoinsSuccessJson(
    var cn_value: Int?=null,
    var mrt_member: LightMemberJson? =null,
    var member: LightMemberJson?=null,
    var ct: String?=null
)
