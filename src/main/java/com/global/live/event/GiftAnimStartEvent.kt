package com.global.live.event

import com.global.live.ui.live.net.json.GiftMsgJson

/**
 * Carries the non-null gift message whose animation started.
 */
class GiftAnimStartEvent(val giftMsgJson: GiftMsgJson) {
}
