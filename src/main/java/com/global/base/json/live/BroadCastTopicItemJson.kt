/*
 * A broadcast topic item made of content and desc strings, both nullable.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadCastTopicItemJson(
    var content: String? = null,
    var desc: String? = null,
)
