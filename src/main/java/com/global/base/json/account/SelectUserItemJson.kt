/*
 * One selectable user's mid, name and avatar URL; Moshi generates its adapter.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserItemJson(
    var mid: Long = 0L,
    var name: String? = null,
    var avatar_url: String? = null
)
