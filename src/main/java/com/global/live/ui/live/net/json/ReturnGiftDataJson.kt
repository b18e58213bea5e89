/*
 * Wraps a nullable list of GiftMsgJson entries delivered under gifts.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
data class ReturnGiftDataJson(
    var gifts: ArrayList<GiftMsgJson>?

)
