/*
 * Holds a nullable member together with the isAdd flag.
 */
package com.global.live.event

import com.global.live.json.account.MemberJson

class AddSearchMemberEvent(val memberJson: MemberJson?, val isAdd: Boolean) {
}
