package com.global.live.ui.live.net.json

import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so absent keys and JSON-null keys both read as null.
 */
@JsonClass(generateAdapter = true)
data class PkRoomMemberJson(
    var mid: Long? = null,
    var avatar: URLStruct? = null,
    var mvp: Boolean? = null,
    var name: String? = null,
    var rank: Int? = null,
    var score: Long? = null,
    var frame: String? = null
) {
    /** The name per language; not read by the Moshi adapter. */
    var name_i18n_map: LanguageJson? = null
}
