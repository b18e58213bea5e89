/*
 * Carries the family home payload: banners, the family, a list of FamilHomeItemJson entries with
 * offset and more values, and owner, mission, award, chat group and link data.
 */
package com.global.live.json.family

import com.global.live.json.account.MemberJson
import com.global.live.json.post.FeedJson
import com.global.live.ui.live.net.json.ChatGroupEnterJson
import com.global.base.json.live.LiveBannerJson

data class FamilHomeDataJson(
        var banners: ArrayList<LiveBannerJson>? = ArrayList(),
        var family: FamilyBaseInfoJson? = null,
        var list: ArrayList<FamilHomeItemJson>? = null,
        var apply_count: Int = 0,
        var offset: Long? = 0,
        var more: Boolean? = false,
        var family_owner_info: MemberJson? = null,
        var mission: FamilyMissionJson? = null,
        var award_info: FamilAwardJson? = null,
        var rank_url: String? = null,
        var group_enter_info: ChatGroupEnterJson? = null,
        var hide_medal: Boolean? = null,
        var feed_list: ArrayList<FeedJson>? = null, // the joined family's posts
        var family_list: ArrayList<FamilyBaseInfoJson>? = null, // the families to discover, when none is joined
        var help_url: String? = null
)
