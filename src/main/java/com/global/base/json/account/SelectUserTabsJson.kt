/*
 * Wraps a nullable list of SelectUserTabItemJson entries, defaulting to null.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserTabsJson(
    var tabs: ArrayList<SelectUserTabItemJson>? = null
)
