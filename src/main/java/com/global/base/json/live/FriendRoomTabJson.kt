package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A sub-tab of the friends tab: its title and the tab type it stands for.
 */
@JsonClass(generateAdapter = true)
data class FriendRoomTabJson(
    var name: String? = null,
    var value: Int? = null,
)
