/*
 * Carries one match vote snapshot read from JSON, with every field nullable and defaulting to
 * null, so any key may be absent from the payload.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldVoteInfo(
    val mat_id: Long? = null,
    val countdown: Long? = null,
    var home_total_point: Long? = null,
    var away_total_point: Long? = null,
    var user_total_point: Long? = null,
    var home_point: Long? = null,
    var away_point: Long? = null,
    val return_point: Long? = null,
    var vote_url: String? = null

)
