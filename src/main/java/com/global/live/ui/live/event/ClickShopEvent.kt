package com.global.live.ui.live.event

import com.global.live.json.account.MemberJson

/** A shop item was picked for the member. */
class ClickShopEvent(val memberJson: MemberJson?)
