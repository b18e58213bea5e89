/*
 * Holds the view, gift, index and pageIndex; both indexes default to -1 and the gift to null.
 */
package com.global.live.event

import com.global.base.json.live.GiftJson
import com.global.live.ui.live.gift.LiveGiftView

class ClickGiftEvent(val view: LiveGiftView? = null, var giftJson: GiftJson? = null, var index: Int = -1, var pageIndex: Int = -1) {
}
