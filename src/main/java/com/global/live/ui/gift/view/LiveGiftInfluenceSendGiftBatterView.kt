package com.global.live.ui.gift.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.InfluentialUserRes
import com.global.live.ui.live.ext.dp

/**
 * The influence ticket beside the combo count of the combo sheet: the gift receiver's avatar,
 * which pulses each time a combo hit brings a new ticket result ([updateTicket]).
 */
class LiveGiftInfluenceSendGiftBatterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val ivAvatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var pulse: AnimatorSet? = null

    /** The latest ticket result handed in. */
    var ticket: InfluentialUserRes? = null
        private set

    init {
        addView(ivAvatar, LayoutParams(36.dp.toInt(), 36.dp.toInt()))
    }

    fun setData(giftUser: GiftUserJson?) {
        ivAvatar.glideLoad(giftUser?.member?.avatar_urls?.lowResolution)
    }

    fun updateTicket(res: InfluentialUserRes) {
        ticket = res
        pulse?.cancel()
        pulse = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@LiveGiftInfluenceSendGiftBatterView, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this@LiveGiftInfluenceSendGiftBatterView, "scaleY", 1f, 1.2f, 1f)
            )
            duration = 300L
            start()
        }
    }

    override fun onDetachedFromWindow() {
        pulse?.cancel()
        super.onDetachedFromWindow()
    }
}
