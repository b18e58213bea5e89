/*
 * Moshi-generated adapter decodes player ids as Longs; a missing field leaves players null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class JoinGameMemberJson(
    var players: ArrayList<Long>? = null
 )
