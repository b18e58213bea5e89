package com.global.base.json.group

import com.squareup.moshi.JsonClass

/**
 * A share's result: the external link that is copied or handed to other apps.
 */
@JsonClass(generateAdapter = true)
data class CommonShareResultJson(
    var external_url: String? = null,
)
