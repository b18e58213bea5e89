/*
 * Holds one voice feed entry as a mutable data class whose property names serve as the JSON keys.
 * Every field is nullable and defaults to null, so a key absent from the payload leaves that
 * property null.
 */
package com.global.live.json.post

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.VoiceFeedCardOptionJson
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JsonAdapter for this class at build time, so parsing maps keys to properties
 * by name without reflection.
 */
@JsonClass(generateAdapter = true)
data class VoiceFeedJson(
    var voice_id: Long? = null,
    var voice_tid: Long? = null,
    var mid: Long? = null,
    var duration: Long? = null,
    var status: Int? = null,
    var voice_url: String? = null,
    var ct: Long? = null,
    var ut: Long? = null,
    var area_code: Int? = null,
    var source: Int? = null,
    var member: MemberJson? = null,
    var cover: String? = null,
    var debug: String? = null,
    var card_type: Int? = null,
    var title: String? = null,
    var permit_skip: Int? = null,
    var count_down: Long? = null,
    var content: String? = null,
    var jump_link: String? = null,
    var jump_text: String? = null,
    var options: List<VoiceFeedCardOptionJson>? = null,
    var startDownTime: Long? = null,
    var oldPlayTime: Long? = null

)
