package com.global.live.ui.live.event

import com.global.live.json.account.MemberJson

/** Asks the room to mention (@) the member in the input. */
class ClickAssociateYouEvent(val memberJson: MemberJson?)
