package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.base.json.live.GiftMsgJson

/**
 * The centre animation of an air (whole-site) gift: the same centre animation as a room gift,
 * in its own slot, so an air gift and a room gift can play at once.
 */
class LiveGiftAirCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val centerView = LiveGiftNewCenterView(context)

    init {
        addView(centerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** True while no air gift is playing. */
    val isAnimDone: Boolean get() = centerView.isAnimDone

    fun anim(giftMsgJson: GiftMsgJson) {
        centerView.anim(giftMsgJson)
    }
}
