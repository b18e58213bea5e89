/*
 * Holds four optional values, a level number and three strings, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipHonorInfo(
    val level: Int? = null,
    val level_img:String?=null,
    val background:String?=null,
    val time:String?=null
)
