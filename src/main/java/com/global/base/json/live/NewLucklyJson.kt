package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.LanguageJson
import com.squareup.moshi.JsonClass

/** A lucky win pushed to the room: the winner, the gift won and how many, the game, its text and link. */
@JsonClass(generateAdapter = true)
class NewLucklyJson(
    var member: MemberJson? = null,
    var gift_icon: String? = null,
    var gift_num: String? = null,
    var game_icon: String? = null,
    var msg_map: LanguageJson? = null,
    var msg: String? = null,
    var bg_icon: String? = null,
    var jump_url: String? = null,
)
