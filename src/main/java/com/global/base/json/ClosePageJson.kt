package com.global.base.json

import com.squareup.moshi.JsonClass

/**
 * The answer to closing a web page: the deep link that is opened next.
 */
@JsonClass(generateAdapter = true)
data class ClosePageJson(
    var deep_link: String? = null,
)
