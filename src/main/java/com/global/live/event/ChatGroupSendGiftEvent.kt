/*
 * Carries a nullable member for a chat group gift.
 */
package com.global.live.event

import com.global.live.json.account.MemberJson

class ChatGroupSendGiftEvent(val memberJson: MemberJson?) {
}
