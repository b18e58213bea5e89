/*
 * Moshi data class with a generated adapter; every property defaults to null, so keys may be
 * absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomPartyGalaBottomDialogJson(
    val gala_id: Long? = null,
    var gala_name: String? = null,
    var action_type: String? = null,
    var is_finished: Boolean? = null
)
