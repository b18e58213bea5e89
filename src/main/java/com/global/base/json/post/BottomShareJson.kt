package com.global.base.json.post

import com.squareup.moshi.JsonClass

/** What the bottom share sheet shares; the web page's "shareUnion" call fills a union. */
@JsonClass(generateAdapter = true)
data class BottomShareJson(
    var share_union: ShareUnionJson? = null,
)
