/*
 * Holds a nullable SelectUserItemJson list, offset and more flag, each defaulting to null.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserListJson(
    var list: ArrayList<SelectUserItemJson>? = null,
    var offset: Long? = null,
    var more: Boolean? = null
)
