package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** An invitation to join a union (guild), as UserGetInviteUnionSheet shows it. */
@JsonClass(generateAdapter = true)
class UserGetInviteJoinGuildJson(
    var title: String? = null,
    var sec_title: String? = null,
    var union_id: Long? = null,
    var union_name: String? = null,
    var union_avatar: String? = null,
    var union_show_id: String? = null,
    var country_icon: String? = null,
    var union_cnt: Long? = null,
    var medal_list: ArrayList<String>? = null,
    var member_avatars: ArrayList<String>? = null,
    var link_url: String? = null,
    var source: Int? = null,
)
