/*
 * Wraps a single nullable content string with no default value.
 */
package com.global.live.json.group

data class ShareRoomJson(
    var content: String?
)
