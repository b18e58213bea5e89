/*
 * Holds a tag's optional id and name, both defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLiveTagJson(
    val id: Int? = null,
    val name: String? = null
)
