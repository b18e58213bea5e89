/*
 * Moshi-mapped data holding three optional icon strings, each defaulting to null.
 */
package com.global.live.json.family

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class FamilyFrameInfo(
    var left_icon: String? =null,
    var middle_icon: String? =null,
    var right_icon: String? =null
)
