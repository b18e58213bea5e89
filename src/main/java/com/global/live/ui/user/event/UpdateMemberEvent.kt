package com.global.live.ui.user.event

import com.global.live.json.account.MemberJson

/**
 * Posted when the member shown at list [position] (header rows counted) was changed to [memberJson].
 */
class UpdateMemberEvent(val position: Int, val memberJson: MemberJson)
