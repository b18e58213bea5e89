/*
 * Pairs one mic seat's MicJson with a speaking flag; sameDisplayAs treats two items as matching
 * when the speaking flag, member id and close status are equal.
 */
package com.global.live.ui.live.groupchat.view

import com.global.live.ui.live.net.json.MicJson

data class GroupChatMicItem(
    val micJson: MicJson,
    val isSpeaking: Boolean,
    private val mid: Long? = micJson.member?.id,
    private val closeStatus: Int = micJson.close_status
) {
    fun sameDisplayAs(other: GroupChatMicItem): Boolean {
        return isSpeaking == other.isSpeaking &&
                mid == other.mid &&
                closeStatus == other.closeStatus
    }
}
