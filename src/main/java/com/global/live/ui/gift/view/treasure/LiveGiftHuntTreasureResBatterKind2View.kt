/*
 * Displays a hunt-treasure result with rank, rate, stone count, ticket count, ticket icon and
 * banner image. It keeps no shown flag. Instead, an oldHuntCurStone of 0 marks the first display,
 * so a rise from 0 is formatted by the runnable rather than shown as a gain. The runnable reads
 * oldHuntCurStone, which updateData sets before the post fires.
 */
package com.global.live.ui.gift.view.treasure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.HuntTreasureResJson
import com.global.live.room.databinding.ViewGiftHuntTreasureResBatterKind2LayoutBinding
import com.global.live.utils.NumberUtils

class LiveGiftHuntTreasureResBatterKind2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ILiveGiftHuntTreasure {

    private val mBinding = ViewGiftHuntTreasureResBatterKind2LayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Zero means "nothing counted yet". This covers both the initial state and a real count of 0
     * shown last time.
     */
    var oldHuntCurStone = 0L

    override val view: View get() = this

    override fun updateData(hunt_treasure_Info: HuntTreasureResJson) {
        removeCallbacks(updateHuntCurStoneRun)
        CrashLogProxy.log("Pag_LucklyGiftBannerView", "updateHuntTreasure")
        val cur_rank = hunt_treasure_Info.cur_rank ?: 0L
        mBinding.tvHuntTreasureCurRank.text = if (cur_rank > 30L) {
            "\u202A" + "30+"
        } else {
            "$cur_rank"
        }
        mBinding.tvHuntTreasureCurRate.text = "${hunt_treasure_Info.cur_rate ?: 0L}%"
        val cur_stone = hunt_treasure_Info.cur_stone ?: 0L
        // Three cases: a rise from 0, a rise from a nonzero count, and no rise.
        if (cur_stone > oldHuntCurStone) {
            // No text is set here. The runnable posted with a 1 ms delay writes the formatted
            // total. Example: 0 to 500 shows the formatted 500 almost at once, while 500 to 650
            // shows "+150" for 500 ms.
            if (oldHuntCurStone == 0L) {
                postDelayed(updateHuntCurStoneRun, 1)
            } else {
                mBinding.tvHuntTreasureCurStone.text = "+${cur_stone - oldHuntCurStone}"
                postDelayed(updateHuntCurStoneRun, 500)
            }
        } else {
            // Equal or lower counts are written as raw digits, whereas the runnable goes through
            // NumberUtils.getOneStepStr.
            mBinding.tvHuntTreasureCurStone.text = "$cur_stone"
        }
        oldHuntCurStone = cur_stone

        mBinding.tvHuntTreasureCurTicket.text = "${hunt_treasure_Info.fto_num ?: 0}"
        mBinding.ivHuntTreasureCurTicket.glideLoad(hunt_treasure_Info.fto_icon)
        mBinding.ivHuntTreasureIcon.glideLoad(hunt_treasure_Info.banner_icon_big)
    }

    val updateHuntCurStoneRun = Runnable {
        // Runs after updateData has already stored the new count, so it shows the latest total.
        mBinding.tvHuntTreasureCurStone.text = NumberUtils.getOneStepStr(oldHuntCurStone)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending reset once the view leaves the window.
        removeCallbacks(updateHuntCurStoneRun)
    }
}
