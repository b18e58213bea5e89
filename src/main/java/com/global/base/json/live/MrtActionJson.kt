package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 行动
 *
 */

@JsonClass(generateAdapter = true)
data class MrtActionJson(
        val text: String? = null,
        val people_process_url: String? = null,
        val first_reunion_url: String? = null,
        val center_url: String? = null,
        val desc: String? = null
)
