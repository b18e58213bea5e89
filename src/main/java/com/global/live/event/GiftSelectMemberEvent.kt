/*
 * Carries a list of selected members for gift sending.
 */
package com.global.live.event

import com.global.live.json.account.MemberJson

class GiftSelectMemberEvent(val memberList: ArrayList<MemberJson>) {
}
