/*
 * Pairs an optional animation resource object with optional red packet data; both default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperRedPacketJson(
    var anim_res: SuperRedPacketAnimJson? = null,
    var red_packet_info: RedPacketJson? = null
)
