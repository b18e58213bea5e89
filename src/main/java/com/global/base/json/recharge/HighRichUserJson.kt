package com.global.base.json.recharge

import com.squareup.moshi.JsonClass

/** The high-rich-user pop-up: its kind (type), its text and the page it opens. */
@JsonClass(generateAdapter = true)
data class HighRichUserJson(
    var type: Int? = null,
    var popup_desc: String? = null,
    var url: String? = null,
)
