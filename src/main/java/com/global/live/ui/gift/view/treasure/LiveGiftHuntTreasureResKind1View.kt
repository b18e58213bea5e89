/*
 * Displays a hunt-treasure result. Each update replays the pag animation and writes the rank
 * (capped at "30+"), the rate as a percentage and the stone count. After the first update, a rise
 * in stones appears as "+delta" until a runnable posted 500 ms later restores the stored total.
 * oldHuntCurStone and huntCurStoneShown hold that state across calls.
 */
package com.global.live.ui.gift.view.treasure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.HuntTreasureResJson
import com.global.live.room.databinding.ViewGiftHuntTreasureResKind1LayoutBinding

class LiveGiftHuntTreasureResKind1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ILiveGiftHuntTreasure {

    private val mBinding = ViewGiftHuntTreasureResKind1LayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var oldHuntCurStone = 0L

    /**
     * Stays false until one update has run, so the initial count is never shown as a gain over 0.
     */
    private var huntCurStoneShown = false

    override val view: View get() = this

    override fun updateData(hunt_treasure_Info: HuntTreasureResJson) {
        // Cancelling first stops an earlier pending reset from replacing the text this call
        // writes.
        removeCallbacks(updateHuntCurStoneRun)
        mBinding.pagHuntTreasureRes.play()
        CrashLogProxy.log("Pag_LucklyGiftBannerView", "updateHuntTreasure")
        val cur_rank = hunt_treasure_Info.cur_rank ?: 0L
        mBinding.tvHuntTreasureCurRank.text = if (cur_rank.compareTo(30L) > 0) {
            "\u202A" + "30+"
        } else {
            "$cur_rank"
        }
        mBinding.tvHuntTreasureCurRate.text = "${hunt_treasure_Info.cur_rate ?: 0L}%"
        val cur_stone = hunt_treasure_Info.cur_stone ?: 0L
        // Example: old 40 and new 55 shows "+15", then "55". New 55 again shows "55" immediately.
        if (huntCurStoneShown && cur_stone > oldHuntCurStone) {
            mBinding.tvHuntTreasureCurStone.text = "+${cur_stone - oldHuntCurStone}"
            postDelayed(updateHuntCurStoneRun, 500L)
        } else {
            mBinding.tvHuntTreasureCurStone.text = "$cur_stone"
        }
        // Stored only after the comparison, and read by the runnable when it fires.
        oldHuntCurStone = cur_stone
        huntCurStoneShown = true
    }

    val updateHuntCurStoneRun = Runnable {
        mBinding.tvHuntTreasureCurStone.text = "$oldHuntCurStone"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateHuntCurStoneRun)
    }

}
