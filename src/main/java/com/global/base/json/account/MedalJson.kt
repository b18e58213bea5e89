/*
 * Moshi model holding one icon string, null when the JSON omits it.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedalJson(
    var icon: String? = null,
)
