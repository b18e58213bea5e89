/*
 * Holds a nullable member, an isUpdate flag (default false) and an optional message.
 */
package com.global.live.event

import com.global.live.json.account.MemberJson

class ChatGroupAssociateYouEvent(
    val memberJson: MemberJson?,
    val isUpdate:Boolean = false,
    val msg: String? = null
) {
}
