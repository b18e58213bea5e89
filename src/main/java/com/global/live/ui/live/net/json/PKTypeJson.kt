/*
 * Holds a nullable PK type code; Moshi generates its adapter.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PKTypeJson(var type: Int? = null)
