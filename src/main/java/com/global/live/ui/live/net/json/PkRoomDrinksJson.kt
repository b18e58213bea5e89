/*
 * Data carried for a PK room drinks event, shaped like PkRoomBombJson; every field defaults to
 * null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkRoomDrinksJson(
        var id: Int? = null,
        var type: Int? = null,
        var is_me: Boolean? = null,
        var diff_score: Int? = null,
        var drinks_user: PkRoomMemberJson? = null,
        var content: LanguageJson? = null
)
