/*
 * Holds a single nullable room_id, which defaults to 0 when not given.
 */
package com.global.live.ui.live.net.json

data class MvpAcceptJson(
    var room_id: Long? = 0L,
)
