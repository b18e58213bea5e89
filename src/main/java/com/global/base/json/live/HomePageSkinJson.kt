/*
 * A home page skin: the bottom printing, a refresh icon, and lists of dark and light bottom
 * backgrounds. Each of five sections (room, discover, chat, homepage, celebration) gets a dynamic
 * icon and a quit dynamic icon. Every field is nullable and defaults to null, so a key missing
 * from the JSON leaves that part unset.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomePageSkinJson(
    var bottom_printing: String? = null,
    var refresh_icon: String? = null,
    var bottom_background_dark: List<String>? = null,
    var bottom_background_light: List<String>? = null,
    var room_icon_dynamic: String? = null,
    var room_icon_quit_dynamic: String? = null,
    var discover_icon_dynamic: String? = null,
    var discover_icon_quit_dynamic: String? = null,
    var chat_icon_dynamic: String? = null,
    var chat_icon_quit_dynamic: String? = null,
    var homepage_icon_dynamic: String? = null,
    var homepage_icon_quit_dynamic: String? = null,
    var celebration_icon_dynamic: String? = null,
    var celebration_icon_quit_dynamic: String? = null
)
