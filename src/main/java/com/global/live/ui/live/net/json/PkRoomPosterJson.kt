/*
 * Holds one optional Int, type, with no Moshi annotation.
 */
package com.global.live.ui.live.net.json

data class PkRoomPosterJson(
    var type: Int? = null
)
