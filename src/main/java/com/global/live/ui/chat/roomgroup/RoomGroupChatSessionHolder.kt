package com.global.live.ui.chat.roomgroup

import com.global.base.HiyaBase
import com.global.base.json.live.RoomGroupChatLastMsgJson

/**
 * The red tag of the room group chat's entry in the session list. A tag is a message kind: a
 * message that mentions the user (KIND_AT) outranks a red packet (KIND_RED_PACKET), which
 * outranks any other kind; a plain message raises no tag.
 */
object RoomGroupChatSessionHolder {
    private const val KIND_AT = 1000003L
    private const val KIND_RED_PACKET = 1100003L

    private fun priority(kind: Long?): Int = when {
        kind == null || kind <= 0L -> 0
        kind == KIND_AT -> 3
        kind == KIND_RED_PACKET -> 2
        else -> 1
    }

    /** The tag to keep of the one shown (null: none) and a new one; the new one wins a tie. */
    @JvmStatic
    fun mergeRedTagPriority(current: Long?, incoming: Long): Long =
        if (priority(current) > priority(incoming)) current ?: 0L else incoming

    /** The tag a new last message raises, or null when it raises none. */
    @JvmStatic
    fun resolveRedTagFromLastMsg(lastMsg: RoomGroupChatLastMsgJson): Long? {
        val mid = HiyaBase.getMid()
        val mentionsMe = mid != null && (lastMsg.target_mids?.contains(mid) == true ||
            lastMsg.at_members?.any { it.mid == mid } == true)
        return when {
            lastMsg.mid == mid -> null
            mentionsMe -> KIND_AT
            lastMsg.msg_kind == KIND_RED_PACKET -> KIND_RED_PACKET
            else -> null
        }
    }
}
