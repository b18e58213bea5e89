/*
 * Holds PrivilegeJson equipment entries and a member, both nullable; only offset and more must be
 * present.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

import java.util.ArrayList

data class ShopDataJson(
        var equipments:ArrayList<PrivilegeJson>?,
        var member: MemberJson?,
        var offset:String,
        var more:Boolean
)
