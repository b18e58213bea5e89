package com.global.base.utils

import com.global.base.HiyaBase
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.ui.live.net.json.LiveMedalJson

/**
 * Which of a member's medals a user row shows (the medal strip of UserGenderAndVipLayout2/3).
 */
object VipUtils {

    /** sp_medal_list kinds 1..3 are the high-value user tags. */
    private fun isHighValue(medal: LiveMedalJson) = medal.type in 1..3

    /**
     * The special medals (sp_medal_list), then, unless [ignoreMedals], the rest of the member's
     * medals (medals), each id once. High-value user tags are left out, except where
     * [needHighValueUserMedal] asks for them and [memberId] is the signed-in user: they lead then.
     */
    @JvmStatic
    @JvmOverloads
    fun getMedals(
        live_privilege: LivePrivilegeJson?,
        ignoreMedals: Boolean = true,
        needHighValueUserMedal: Boolean = false,
        memberId: Long? = null
    ): List<LiveMedalJson> {
        val special = live_privilege?.sp_medal_list.orEmpty()
        val showHighValue = needHighValueUserMedal && memberId != null && HiyaBase.isSelf(memberId)
        val result = ArrayList<LiveMedalJson>()
        if (showHighValue) result.addAll(special.filter { isHighValue(it) })
        result.addAll(special.filter { !isHighValue(it) })
        if (!ignoreMedals) result.addAll(live_privilege?.medals.orEmpty())
        val seen = HashSet<Long>()
        return result.filter { it.id == null || seen.add(it.id!!) }
    }

    /** The medals a group-chat row shows: the special medals, as a room row shows them. */
    @JvmStatic
    fun getGroupChatMedals(live_privilege: LivePrivilegeJson?): List<LiveMedalJson> = getMedals(live_privilege)
}
