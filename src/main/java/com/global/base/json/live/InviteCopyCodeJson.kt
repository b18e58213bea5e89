package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** What copying an invite code puts on the clipboard: the union id, the code and the download links. */
@JsonClass(generateAdapter = true)
data class InviteCopyCodeJson(
    var union_id: Long? = null,
    var code: String? = null,
    var android_url: String? = null,
    var ios_url: String? = null,
)
