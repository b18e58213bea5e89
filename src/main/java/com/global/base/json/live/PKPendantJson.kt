package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room's pk pendant: the pk period (2 = the gift stage) and whether the room was selected (1). */
@JsonClass(generateAdapter = true)
data class PKPendantJson(
    var period: Int? = null,
    var selected: Int? = null,
)
