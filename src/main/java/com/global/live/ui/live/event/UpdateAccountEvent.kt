package com.global.live.ui.live.event

import com.global.live.json.account.MemberJson

/** The account data changed. */
class UpdateAccountEvent(val memberJson: MemberJson?)
