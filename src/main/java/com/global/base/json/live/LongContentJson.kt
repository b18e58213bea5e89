/*
 * Holds an optional task_id string, null when absent, mapped from JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LongContentJson(val task_id: String? = null)
