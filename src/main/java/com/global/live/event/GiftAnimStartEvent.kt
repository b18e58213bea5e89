/*
 * Carries the non-null GiftMsgJson whose animation is starting.
 */
package com.global.live.event

import com.global.base.json.live.GiftMsgJson

class GiftAnimStartEvent(val giftMsgJson: GiftMsgJson) {
}
