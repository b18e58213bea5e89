/*
 * Pairs a flag with an optional entry object, defaulting to false and null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatJson(val has_entry: Boolean = false, val entry: RoomGroupChatEntryJson? = null)
