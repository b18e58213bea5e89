package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A gift's wall detail: the image that tells the sponsorship requirements.
 */
@JsonClass(generateAdapter = true)
data class GiftWallDetailJson(
    var reward_desc_img: String? = null,
)
