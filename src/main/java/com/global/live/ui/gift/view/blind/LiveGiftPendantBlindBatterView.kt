/*
 * Displays a pendant's rank, rate and stone count from a BGPendantJson, and loads its big_icon
 * image. Each updatePendantData call first cancels any pending reset. When an earlier pendant
 * exists and increased_s is positive, the view briefly shows the gain. A delayed runnable then
 * restores the total kept in mPendantData.
 */
package com.global.live.ui.gift.view.blind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.BGPendantJson
import com.global.live.room.databinding.ViewGiftPendantBlindBatterLayoutBinding

class LiveGiftPendantBlindBatterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mBinding = ViewGiftPendantBlindBatterLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var mPendantData: BGPendantJson? = null

    /**
     * Reads mPendantData when it runs, not when it is posted, so it shows the total from the
     * latest update.
     */
    val updateHuntCurStoneRun = Runnable { mBinding.tvPendantBlindCurStone.setText("${mPendantData?.total_s ?: 0}") }

    fun updatePendantData(data: BGPendantJson) {
        removeCallbacks(updateHuntCurStoneRun)
        mBinding.tvPendantBlindCurRank.setText(data.r ?: "")
        mBinding.tvPendantBlindCurRate.setText(data.p ?: "")
        // Example: on the first call with increased_s 5, total_s is shown because mPendantData is
        // still null. On a later call with increased_s 5, "+5" is shown for 500 ms.
        if ((data.increased_s ?: 0) > 0 && mPendantData != null) {
            mBinding.tvPendantBlindCurStone.setText("+${data.increased_s ?: 0}")
            postDelayed(updateHuntCurStoneRun, 500L)
        } else {
            mBinding.tvPendantBlindCurStone.setText("${data.total_s ?: 0}")
        }
        mPendantData = data
        mBinding.ivPendantBlindIcon.glideLoad(data.big_icon)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending reset so it cannot write to the view after it leaves the window.
        removeCallbacks(updateHuntCurStoneRun)
    }
}
