package com.global.base.json

import com.squareup.moshi.JsonClass
import java.io.Serializable

/** An image handed to the post editor (a create-post scheme's img_urls); it travels in an Intent extra. */
@JsonClass(generateAdapter = true)
class ImgUrlJson : Serializable
