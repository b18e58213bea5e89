/*
 * Message data for a member with localized names and display URLs, sound, avatar-effect settings
 * and a background URL. Every property is nullable, and the adapter leaves any absent key null.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuizuMsgJson(
        var member: MemberJson? = null,
        var name_map: LanguageJson? = null,
        var show_url: String? = null,
        var show_url_map: LanguageJson? = null,
        var type: Int? = null,
        var sound: String? = null,
        var show_effect_avatar: Boolean?,
        var avatar_location: AvatarLocationJson?,
        var svga_avatar_key: String?,
        var bg_url: String? = null
)
