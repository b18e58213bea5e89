/*
 * Holds tab_id, defaulting to 0, and a nullable name, defaulting to null.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserTabItemJson(
    var tab_id: Long = 0,
    var name: String? = null
)
