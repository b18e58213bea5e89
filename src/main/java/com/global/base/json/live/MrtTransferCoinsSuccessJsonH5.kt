/*
 * Immutable Moshi model with ten nullable fields, each defaulting to null, carrying flat id, zyid
 * and name fields for both sides instead of nested member objects, plus user avatar and gender.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtTransferCoinsSuccessJsonH5(
    val cn_value: Int?=null,
    val mrt_id: Long? =null,
    val mrt_zyid: String?=null,
    val mrt_name: String?=null,
    val user_id: Long?=null,
    val user_zyid: String?=null,
    val user_name: String? =null,
    val user_avatar: String?=null,
    val user_gender: String?=null,
    val ct: String?=null
)
