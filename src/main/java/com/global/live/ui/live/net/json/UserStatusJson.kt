/*
 * Holds a user's room id and online flag, both nullable, defaulting to 0 and false.
 */
package com.global.live.ui.live.net.json

data class UserStatusJson(
        var room_id: Long? = 0,
        var online: Boolean? = false
)
