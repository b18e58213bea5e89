/*
 * Holds online member ids and per-member maps keyed by member id, all nullable and defaulting to
 * null.
 */
package com.global.live.json

import com.global.base.json.account.IntimacyInfo
import com.global.base.json.account.SpecialIdentifyJson
import com.global.base.json.live.ShowInfoJson

data class OnlineMemberJson(
    var online_mids: ArrayList<Long>? = null,
    var special_identity_map: Map<Long, ArrayList<SpecialIdentifyJson>>? = null,
    var intimacy_map:Map<Long,IntimacyInfo>? = null,//亲密度映射
    var show_info_map:Map<Long,ShowInfoJson>? = null,
    var cp_msg_mids: ArrayList<Long>? = null,
)
