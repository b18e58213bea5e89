/*
 * Keeps a reduced copy of a member (id, name, avatar URLs, live privilege) taken from a
 * MemberJson.
 */
package com.global.base.json.account

import com.global.live.api.push.URLStruct
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.json.account.MemberJson

data class SecondaryProfileMemberJson(
    var id: Long? = null,
    var name: String? = null,
    var avatar_urls: URLStruct? = null,
    var live_privilege: LivePrivilegeJson? = null,
    ){
    /**
     * Overwrites all four fields on this instance rather than making a new one, then returns this.
     */
    fun getSecondaryProfileMemberJson(member: MemberJson):SecondaryProfileMemberJson{
        this.id = member.id
        this.name = member.name
        this.avatar_urls = member.avatar_urls
        this.live_privilege = member.live_privilege
        return this
    }
}
