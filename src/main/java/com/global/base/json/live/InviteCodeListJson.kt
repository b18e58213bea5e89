/*
 * Wraps the user's invite codes as InviteCodeItemJson entries, or null when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteCodeListJson(
    var list: List<InviteCodeItemJson>? = null,
)
