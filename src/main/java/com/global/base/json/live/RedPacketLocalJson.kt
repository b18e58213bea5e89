package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * State kept on this device for one red packet: the countdown span first seen, the click and
 * task flags, and whether the open-result flip is still to be played (once per packet).
 */
@JsonClass(generateAdapter = true)
data class RedPacketLocalJson(
    var countdownLeftTimeSecond: Long? = null,
    var is_user_click_open: Boolean = false,
    var showOpenResultAnim: Boolean = true,
    var is_send_gift: Boolean = false,
    var is_end_task: Boolean = false,
)
