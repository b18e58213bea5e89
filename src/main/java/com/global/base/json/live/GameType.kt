/*
 * A game type with its display text; GameScore lists these.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameType(
    var text: String? = null,
)
