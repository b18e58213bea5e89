/*
 * Moshi JSON model of a contributor's mid, avatar and mvp flag, each defaulting to null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkContributorInfoJson(
    var mid:Long? = null,
    var avatar: String? = null,
    var mvp:Boolean? = null,
)
