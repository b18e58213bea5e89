/*
 * Mutable data class whose every field is nullable and defaults to null, so it can be built
 * without arguments and filled later.
 */
package com.global.live.ui.live.net.json

data class WeatherglassJson(
    var msg:String? = null,
    var show: Boolean? = null,
    var link: String? = null,
    var level: Int? = null,
    var rate: Int? = null,
    var action: Int? = null,
    var hide: Boolean? = null,
    var blocked: Boolean? = null,
    var send_img: Boolean? = null,
    var send_voice: Boolean? = null,
    var img_toast: String? = null,
    var voice_toast: String? = null,
    var love_gift_id: Long? = null
)
