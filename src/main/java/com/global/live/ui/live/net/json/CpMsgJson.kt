/*
 * Carries a relation type and member; relation_level lies outside the constructor, so the adapter
 * also never writes it.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use CpMsgJsonJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CpMsgJson(
    var relation_type: Int? = null,
    var relation_member: MemberJson? = null,
) {
    /** Not read by the Moshi adapter. */
    var relation_level: Int? = null
}
