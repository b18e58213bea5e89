/*
 * Shows the lucky bag entry in the live room's extension bar, with a red-packet count badge and a
 * mm:ss countdown. setData takes a UserBannerJson, skips local mock data, stores the banner and
 * computes the seconds left until luckyBagCountDown. It starts mRunnable only if no countdown is
 * already running; the runnable then ticks once a second until zero. The icon and the show
 * analytics follow the card_kind of RedPacketGallerySheet.unOpenLastPacket, and a click posts a
 * ClickBannerEvent once real data is present.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.RedPacketJson
import com.global.base.json.live.UserBannerJson
import com.global.base.utils.ColorUtils
import com.global.live.analytics.liveEvent
import com.global.live.event.ClickBannerEvent
import com.global.live.room.R
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGallerySheet
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 直播间扩展功能Item - 红包
 **/
class LiveExtendItemLuckyBagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_lucky_bag) {

    private val mNumText: TextView? = findViewById(R.id.tv_red_packet_count)
    private val mCountDownText: TextView? = findViewById(R.id.tv_count_down)
    private val mIVIcon: ImageView? = findViewById(R.id.iv_icon)


    /**
     * Seconds left on the countdown, read and decremented by mRunnable; -1 until the first
     * setData.
     */
    private var mCountDown: Long = -1
    /**
     * Guards against posting a second runnable; cleared when the countdown ends or the view
     * detaches.
     */
    private var mHasTime = false
    var myData: UserBannerJson? = null
    /**
     * Starts null, so the first showReport call always logs a show event.
     */
    var lastCardKind: Int? = null

    init {
        mNumText?.apply {
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#FB3958"))
                setStroke(1.dp.toInt(), ColorUtils.parseColor("#FFFFFF"))
                cornerRadius = 16.dp
            }
        }

        mCountDownText?.apply {
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#99000000"))
                cornerRadius = 13.dp
            }
        }

        setOnClickListener {
            // Clicks do nothing until a real banner has been set.
            if (myData != null) {
                EventBus.getDefault().post(ClickBannerEvent(myData?.type ?: 0))
                if (RedPacketGallerySheet.unOpenLastPacket?.card_kind == 1) {
                    liveEvent("click", "special_lucky_bag_room_entrance")
                } else {
                    liveEvent("click", "lucky_bag_room_entrance")
                }
            }
        }
    }

    override fun setData(data: Any?) {
        if(data is UserBannerJson){
            // Mock data never replaces real data; with no real data yet the view is hidden but
            // keeps its layout space.
            if(data.luckyBagLocalMockData == true){
                if(myData == null)
                    visibility = View.INVISIBLE
                return
            }
            if(visibility != View.VISIBLE){
                visibility = View.VISIBLE
            }
            myData = data
            mNumText?.text = myData?.redCount.toString()
            // luckyBagCountDown is treated as a deadline in epoch seconds: a deadline 125 s ahead
            // gives 125, and a past one gives a negative value that starts no timer.
            mCountDown = (myData?.luckyBagCountDown ?: 0L) - System.currentTimeMillis() / 1000

            // While a timer is already running, the new mCountDown is picked up on the next tick
            // instead.
            if(!mHasTime && mCountDown > 0){
                post(mRunnable)
                mHasTime = true
            }

            // Sets the normal icon first so a reused view reverts when the last packet is no
            // longer card_kind 1.
            mIVIcon?.setImageResource(com.global.resource.R.drawable.ic_live_extend_luckybag)
            val unOpenLastPacket = RedPacketGallerySheet.unOpenLastPacket
            if (unOpenLastPacket?.card_kind == 1) {
                mIVIcon?.setImageResource(com.global.resource.R.drawable.ic_live_extend_luckybag_super)
            }
            showReport(unOpenLastPacket)
        }
    }

    private fun showReport(cData: RedPacketJson?) {
        // A null packet counts as kind 0, so a show event is logged only when the kind changes.
        if (lastCardKind == (cData?.card_kind ?: 0)) {
            return
        }
        lastCardKind = cData?.card_kind ?: 0

        if (cData != null && cData.card_kind == 1) {
            liveEvent("show", "special_lucky_bag_room_entrance")
        } else {
            liveEvent("show", "lucky_bag_room_entrance")
        }
    }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mCountDown > 0) {
                mCountDownText?.visibility = VISIBLE
                // Post-decrement shows the current value and then counts down: 125 displays
                // "02:05", then 124 is left.
                mCountDownText?.text = setLuckyBagCountDown(mCountDown--)
                postDelayed(this, 1000)
            } else {
                mCountDownText?.visibility = GONE
                mHasTime = false
            }
        }
    }

    private fun setLuckyBagCountDown(time: Long): String {
        val min = time / 60
        val sec = time % 60
        // Minutes are not capped at 59: 3700 seconds gives "61:40".
        return String.format(Locale.US, "%02d:%02d", min, sec)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending tick; clearing mHasTime lets the next setData restart the countdown.
        removeCallbacks(mRunnable)
        mHasTime = false
        super.onDetachedFromWindow()
    }

}
