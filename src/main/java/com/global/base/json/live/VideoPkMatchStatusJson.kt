/*
 * Holds a nullable status code and tip, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPkMatchStatusJson(var status: Int? = null, var tip: String? = null)
