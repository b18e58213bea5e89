package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 2059: a sign-up invitation; the button opens link. */
@JsonClass(generateAdapter = true)
class SignUpDialogJson(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var button_text: String? = null,
    var link: String? = null,
)
