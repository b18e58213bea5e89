package com.global.live.ui.webview.data

import com.global.base.json.live.GiftJson
import com.global.base.json.live.LiveAvatarJson
import com.global.base.json.live.RelationCardsJson
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.net.json.LiveVfxson

/** The show*Effect previews of the store page: one of a gift, entry effect, avatar frame, bubble or relation card. */
class JSEffect : JSData {
    val gift: GiftJson? = null
    val vfx: LiveVfxson? = null
    val avatar: LiveAvatarJson? = null
    val dmk_bubble: DmkBubbleJson? = null
    val relation_card: RelationCardsJson? = null
}
