package com.global.live.utils

/**
 * State of the room being opened, shared by the openers, and the ext keys that carry how the
 * room was reached.
 */
object OpenRoomVar {
    /** Ext key of the user followed from a live card before entering. */
    const val FOLLOW_MID = "follow_mid"

    /** Ext key of the shared friend that led to the room. */
    const val FRIEND_FROM = "friend_from"

    /** True while a room open is on its way. */
    @Volatile
    var isLoading = false

    /** When a room was last opened, in ms. */
    var lastOpenRoomTime = 0L
}
