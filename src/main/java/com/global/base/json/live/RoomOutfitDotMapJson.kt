/*
 * Holds an optional map from Int keys to Boolean flags.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomOutfitDotMapJson(val dot_map: Map<Int, Boolean>? = null)
