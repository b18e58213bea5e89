/*
 * Red packet model with a Moshi-generated adapter, whose identity is rid alone; two instances with
 * different coins, counts or members still compare equal and occupy one slot in a hash set.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedPacketJson(
        var status: Int = 0,
        var number: Int = 0,
        var receive_number: Int = 0,
        var rid: Long = 0L,
        var coins: Int = 0,
        var remain_coins: Int = 0,
        var room_id: Long = 0L,
        var sender_member: MemberJson?,
        var family: FamilyBaseInfoJson?
) {
    // Red packets are equal when they share the same rid
    override fun equals(other: Any?): Boolean {
        if (other !is RedPacketJson) return false
        return rid == other.rid
    }

    /**
     * Hashing only rid keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = rid.hashCode()
}
