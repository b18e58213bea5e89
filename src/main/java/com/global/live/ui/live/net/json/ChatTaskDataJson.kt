/*
 * Pairs a jump URL with a nullable list of ChatTaskJson missions.
 */
package com.global.live.ui.live.net.json

data class ChatTaskDataJson(
    var jump_url: String?,
    var mission_list: ArrayList<ChatTaskJson>?
)
