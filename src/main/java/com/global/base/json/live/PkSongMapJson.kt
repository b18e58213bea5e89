package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The song choice of one mic position in a song pk: who sits there and whether a song is chosen. */
@JsonClass(generateAdapter = true)
data class PkSongMapJson(
    var mid: Long? = null,
    var is_choice: Boolean? = null,
) {
    @JvmName("setChoiceFromCaller")
    fun set_choice(choice: Boolean?) {
        is_choice = choice
    }
}
