package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ThemeAssets : Serializable
