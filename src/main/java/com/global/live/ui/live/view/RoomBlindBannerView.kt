/*
 * Shows one gift image of a blind box at a time, moving to the next gift every two seconds through
 * a runnable that reposts itself, and opens the gift sheet on tap. setData restarts the loop at
 * the first gift, and detaching stops it. As a pendant, it reports the blind pendant's weight so
 * the pendant slot can decide whether it may show.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.base.json.live.BlindOpenGiftJson
import com.global.live.room.utils.GiftUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.pendant.IPendantWeightInterface

/**
 * The limited-time blind box pendant: it cycles through the gifts the box can give, and a tap
 * opens the gift sheet at the blind box gift.
 */
class RoomBlindBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IPendantWeightInterface {

    private val ivGift = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var data: BlindOpenGiftJson? = null
    private var index = 0

    /**
     * Reposts itself only when the list has more than one gift, so a single gift is loaded once
     * and the loop ends there. An empty or missing list stops the loop without loading anything.
     */
    private val cycle = object : Runnable {
        override fun run() {
            val gifts = data?.gift_list
            if (gifts.isNullOrEmpty()) return
            // index only grows, so the modulo wraps it: with 3 gifts the shown items go 0, 1, 2,
            // 0.
            val gift = gifts[index % gifts.size]
            ivGift.glideLoad(gift.thumb_url ?: gift.url)
            index++
            if (gifts.size > 1) postDelayed(this, CYCLE_MILLS)
        }
    }

    init {
        addView(ivGift, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            val giftId = data?.gift_id ?: return@setOnClickListener
            val roomId = RoomInstance.getInstance().roomId ?: return@setOnClickListener
            GiftUtils.openGiftSheet(giftId, roomId, context, LiveRoomPendantManager.PENDANT_BLIND)
        }
    }

    fun setData(json: BlindOpenGiftJson) {
        data = json
        index = 0
        // Removing the runnable first keeps a second setData from starting a second loop that
        // would advance twice as fast.
        removeCallbacks(cycle)
        post(cycle)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }

    /**
     * Falls back to weight 0 when the map has no blind entry.
     */
    override val weightData: PendantWeightData
        get() = LiveRoomPendantManager.weightMap[LiveRoomPendantManager.PENDANT_BLIND]
            ?: PendantWeightData(0, LiveRoomPendantManager.PENDANT_BLIND)

    companion object {
        private const val CYCLE_MILLS = 2000L
    }
}
