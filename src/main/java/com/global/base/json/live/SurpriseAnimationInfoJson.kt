/*
 * Holds optional video and sound strings, both defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurpriseAnimationInfoJson(
    var video:String?=null,
    var sound:String?=null
)
