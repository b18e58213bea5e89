/*
 * Moshi-generated adapter decodes an integer action code plus optional player data.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinGameJson(
    var action: Int? = null,
    var data: JoinGameMemberJson? = null
)
