/*
 * Holds an optional err_msg that defaults to null; adapter support is requested through JsonClass.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoOperationJson(val err_msg: String? = null) {}
