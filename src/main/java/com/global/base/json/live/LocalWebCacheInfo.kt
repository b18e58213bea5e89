/*
 * Pairs two optional LocalWebCacheData entries, stable and dynamic, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalWebCacheInfo(

    val stable: LocalWebCacheData? = null,
    val dynamic: LocalWebCacheData? = null

)
