/*
 * Ludo player holding only a nullable avatar URL; adapter Moshi-generated.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LudoPlayerJson(
        var avatar_url: String? = null)
