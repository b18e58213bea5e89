package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class MicJson(
    var pos: Int,
    var close_status: Int,
    var close_source: String?,
    var member: MemberJson?,
    var on_call: Int,
    var msgText: String?,
    var contribution: Double?,
    var is_blocked: Boolean? = null,
    var is_offline: Boolean? = null,
    var scoreboard: Long? = null,
    var mic_relation: OnMicShowRelationJson? = null,
    var pk_score: Long? = null,
    var empty: String? = null,
) {

    /**
     * Builds an open, empty seat at pos: close_status 0, no member, on_call -1, empty msgText, all
     * optional fields null.
     */
    constructor(pos: Int) : this(pos, 0, null, null, -1, "", null,null,null,null,null,null,null)

    /**
     * Whether music may still play from this seat: only a mic that the anchor closed silences it,
     * and in a sing room (type 1001) not even that.
     */
    fun isOpenMusic(roomType: Int?): Boolean = roomType == 1001 || close_source != "anchor"

    /**
     * Whether this is the host's seat: seat 1 in a sing room (type 1001), as
     * BaseRoomInstance.getHost picks it, else the anchor seat (pos 1000).
     */
    fun isHost(roomType: Int?): Boolean = if (roomType == 1001) pos == 1 else pos == 1000

    // Two seats are equal when position, close state, occupant id, call state and avatar match
    override fun equals(other: Any?): Boolean {
        if (other !is MicJson) return false
        // The null-safe chains make two unoccupied seats with the same pos, close_status and
        // on_call compare equal.
        return this.pos == other.pos
                && this.close_status == other.close_status
                && this.member?.id == other.member?.id
                && this.on_call == other.on_call
                && this.member?.live_privilege?.avatar == other.member?.live_privilege?.avatar
    }

    override fun hashCode(): Int {
        var result = pos
        result = 31 * result + close_status
        result = 31 * result + (member?.id?.hashCode() ?: 0)
        result = 31 * result + on_call
        result = 31 * result + (member?.live_privilege?.avatar?.hashCode() ?: 0)
        return result
    }
}
