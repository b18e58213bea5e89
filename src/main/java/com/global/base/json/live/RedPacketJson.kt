package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonClass

/**
 * Sender_member and family have no default values, so Kotlin callers must pass them explicitly,
 * even as null.
 */
@JsonClass(generateAdapter = true)
data class RedPacketJson(
    var status: Int = 0,
    var number: Int = 0,
    var receive_number: Int = 0,
    var rid: Long = 0,
    var coins: Int = 0,
    var remain_coins: Int = 0,
    var room_id: Long = 0,
    var sender_member: MemberJson?,
    var family: FamilyBaseInfoJson?,
    var cover: String? = null,
    var receive_title: String? = null,
    var receive_msg: String? = null,
    var receive_icon: String? = null,
    var receive_num: Int? = null,
    var gift_id: Long? = null,
    var gift_icon: String? = null,
    var task_id_list: ArrayList<Long>? = null,
    var task_msg: String? = null,
    var countdown: Long? = null,
    var open_status: Int? = null,
    var url: String? = null,
    var card_kind: Int? = null,
    var reward_name: String? = null,
    var reward_type: Int? = null,
    var has_coin_reward: Boolean? = null,
    var v_v_scheme:String?=null,
) {

    // Recreated on read if it was cleared through the setter
    var localData: RedPacketLocalJson? = RedPacketLocalJson()
        get() {
            if (field == null)
                field = RedPacketLocalJson()
            return field!!
        }

    // Packets are identified by rid alone
    override fun equals(other: Any?): Boolean {
        // A null or non-RedPacketJson argument gives a null rid, which never equals a Long, so the
        // result is false; two packets with the same rid are equal even if every other field
        // differs.
        return rid == (other as? RedPacketJson)?.rid
    }

    /**
     * Hashes rid alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return rid.hashCode()
    }

    fun isSuperCardOtherReward(): Boolean {
        // True only when card_kind is 1 and reward_type is not 0, 4 or 12.
        return if (card_kind != null && card_kind == 1) {
            if (reward_type != null && reward_type == 0) {
                return false
            }
            // For example, card_kind 1 with reward_type 4 returns false here.
            if (reward_type != null && reward_type == 4) {
                return false
            }
            if (reward_type != null && reward_type == 12) {
                return false
            }
            // Reached when reward_type is null or any other value, such as 7.
            true
        } else false
    }
}
