/*
 * Describes a KTV singer moving up or down, with icons, sound, text, animation URL and a list of
 * rewards.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KtvSingerUpOrDownJson(
    var type: Int? = null,
    var icon: String? = null,
    var previous_icon: String? = null,
    var sound: String? = null,
    var text: String? = null,
    var lottie_url: String? = null,
    var reward_list: List<KtvPrizeJson>? = null
)
