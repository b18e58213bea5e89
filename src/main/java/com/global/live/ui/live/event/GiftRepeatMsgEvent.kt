package com.global.live.ui.live.event

import com.global.base.json.live.GiftMsgJson

/** Asks the room to send the gift of the message again. */
class GiftRepeatMsgEvent(val giftJson: GiftMsgJson?)
