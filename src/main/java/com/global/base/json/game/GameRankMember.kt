package com.global.base.json.game

import com.squareup.moshi.JsonClass

/**
 * One player of a game rank result: avatar, frame, name and rank tier.
 */
@JsonClass(generateAdapter = true)
data class GameRankMember(
    var id: Long = 0,
    var name: String? = null,
    var avatar: String? = null,
    var avatar_frame: String? = null,
    var tier: String? = null,
    var icon: String? = null,
    var division: Int? = null,
)
