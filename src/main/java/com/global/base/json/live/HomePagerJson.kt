package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * One quick-match card of the home page: its kind (model_id), title, background and where a tap
 * leads (scheme).
 */
@JsonClass(generateAdapter = true)
data class HomePagerJson(
    var model_id: Int? = null,
    var title: String? = null,
    var member_cnt: Long? = null,
    var song_name: String? = null,
    var background: String? = null,
    var effect: String? = null,
    var bg_flip_disable: Boolean? = null,
    var scheme: String? = null,
)
