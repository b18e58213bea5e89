package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The art of one room type (and game tag, when set) from the room types config: the feed tag's
 * colour ("#RRGGBB"), icon and title, the game room's background, and the theme's assets.
 */
@JsonClass(generateAdapter = true)
data class RoomTypesAssetsItem(
    var room_type: Int? = null,
    var game_tag: String? = null,
    var theme_type: Long? = null,
    var feed_color: String? = null,
    var feed_icon_v2: String? = null,
    var feed_title: String? = null,
    var constant_room_bg: String? = null,
    var theme_assets: ThemeAssets? = null,
) : Serializable
