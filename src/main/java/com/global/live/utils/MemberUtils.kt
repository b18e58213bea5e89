package com.global.live.utils

import com.global.live.json.account.MemberJson

/** Copies a newer copy of a user into the copy that a list or screen holds. */
object MemberUtils {

    /** What lists show of a user: names, pictures, levels, counts and the follow state. */
    @JvmStatic
    fun updateMember(target: MemberJson, source: MemberJson) {
        updateMemberDesc(target, source)
        target.atted = source.atted
        target.official = source.official
        target.is_blocked = source.is_blocked
        target.wealth_level = source.wealth_level
        target.charm_level = source.charm_level
        target.fans_num = source.fans_num
        target.follow_num = source.follow_num
        target.aristocracy = source.aristocracy
        target.live_privilege = source.live_privilege
    }

    /** What the user edits on the profile: name, avatar, gender, bio, birthday, region, photos, tags, voice. */
    @JvmStatic
    fun updateMemberDesc(target: MemberJson, source: MemberJson?) {
        source ?: return
        target.name = source.name
        target.avatar = source.avatar
        target.avatar_urls = source.avatar_urls
        target.gender = source.gender
        target.sign = source.sign
        target.birth = source.birth
        target.flag = source.flag
        target.arty_photos = source.arty_photos
        target.tags = source.tags
        target.voice_info = source.voice_info
    }
}
