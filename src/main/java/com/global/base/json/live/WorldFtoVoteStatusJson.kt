/*
 * Nullable vote_phase and toast, each null when absent from JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldFtoVoteStatusJson(
        val vote_phase: Long? = null,
        val toast: String? = null
)
