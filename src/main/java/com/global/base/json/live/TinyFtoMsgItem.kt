/*
 * Holds an optional numeric id and optional text, both null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TinyFtoMsgItem(
    val id: Long? = null,
    val msg: String? = null,
)
