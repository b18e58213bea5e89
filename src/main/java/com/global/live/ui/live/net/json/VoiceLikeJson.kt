/*
 * Holds one optional MemberJson in like_member; it defaults to null, so an empty instance is
 * valid.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class VoiceLikeJson(
    var like_member: MemberJson? = null
)
