/*
 * Bubble payload with seven nullable fields, all defaulting to null, so any subset of keys can be
 * decoded.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivingWageBubbleJson(

        val text: String? = null,
        val jump_url: String? = null,
        val d_url: String? = null,
        val s_url: String? = null,
        val role: Int? = null,
        val anchor_create_time: String? = null,
        val type: Int? = null)
