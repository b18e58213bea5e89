/*
 * Holds a land item with an icon and a URL.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandItemJson(var icon: String? = null, var url: String? = null)
