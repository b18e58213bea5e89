/*
 * Event carrying a gift view, an optional gift, and indexes defaulting to -1.
 */
package com.global.live.ui.live.event

import com.global.live.ui.live.gift.LiveGiftView
import com.global.base.json.live.GiftJson

class ClickGiftEvent constructor(val view: LiveGiftView, var giftJson: GiftJson? = null, var index: Int = -1, var pageIndex: Int = -1)
