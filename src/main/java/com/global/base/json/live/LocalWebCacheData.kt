/*
 * Holds a local web cache version and an optional isCopyFromAssets flag.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalWebCacheData(

    val version: Long, // 本地版本号
    val isCopyFromAssets: Boolean?

)
