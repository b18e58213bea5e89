/*
 * Moshi-decoded list item whose fields all have defaults, so JSON may omit any of them.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLinkListItemJson(
    val relation_id: Long = 0,
    val mid: Long = 0,
    val member: MemberJson? = null,
    val ct: Long = 0,
    var link_status: Int = 0,
)
