/*
 * Holds vote point totals for one match id; every field is nullable, defaults to null and may be
 * reassigned after parsing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldVoteResult(
    var user_total_point: Long? = null,
    var home_point: Long? = null,
    var away_point: Long? = null,
    var home_total_point: Long? = null,
    var away_total_point: Long? = null,
    var mat_id: Long? = null
)
