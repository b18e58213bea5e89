/*
 * Data carried for a PK room bomb event; every field is nullable and defaults to null when absent
 * from JSON.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkRoomBombJson(
        var id: Int? = null,
        var type: Int? = null,
        var is_me: Boolean? = null,
        var diff_score: Int? = null,
        var bomb_user: PkRoomMemberJson? = null,
        var content: LanguageJson? = null

)
