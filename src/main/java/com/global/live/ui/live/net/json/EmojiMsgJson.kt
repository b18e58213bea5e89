/*
 * Carries a type, a member and a url, all nullable; the generated EmojiMsgJsonJsonAdapter reads
 * and writes it.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmojiMsgJson(
    var type: String?,
    var member: MemberJson?,
    var url: String?
)
