package com.global.live.ui.live.event

import com.global.base.json.live.GiftMsgJson

/** A gift message of the room was tapped or shown. */
class GiftMsgEvent(val giftMsgJson: GiftMsgJson?)
