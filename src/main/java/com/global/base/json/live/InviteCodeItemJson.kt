package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** One invite code of the user: the code, when it was made (ct, shown as given) and its status (0 to 3). */
@JsonClass(generateAdapter = true)
data class InviteCodeItemJson(
    var code: String? = null,
    var ct: String? = null,
    var status: Int? = null,
)
