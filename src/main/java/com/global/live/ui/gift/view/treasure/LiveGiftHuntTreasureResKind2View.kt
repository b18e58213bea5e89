/*
 * Fills a treasure-hunt banner from a HuntTreasureResJson: rank, rate, stone count, ticket count
 * and two Glide-loaded icons. Each updateData call first cancels any pending total-stone runnable.
 * After an earlier update has shown a stone value, a rise is shown as "+delta" and then replaced
 * 500 ms later by the formatted total. oldHuntCurStone and huntCurStoneShown carry state between
 * calls, and detaching from the window cancels the pending runnable.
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
import com.global.live.room.databinding.ViewGiftHuntTreasureResKind2LayoutBinding
import com.global.live.utils.NumberUtils

class LiveGiftHuntTreasureResKind2View : FrameLayout, ILiveGiftHuntTreasure {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context, attrs
    ) {
    }

    private val mBinding = ViewGiftHuntTreasureResKind2LayoutBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Stone count from the previous update. The delayed runnable reads it when it runs, so it
     * shows the most recent total.
     */
    var oldHuntCurStone = 0L

    private var huntCurStoneShown = false

    // Shows the total stone count after the "+delta" text has been visible for a moment
    val updateHuntCurStoneRun = Runnable { mBinding.tvHuntTreasureCurStone.text =
         NumberUtils.getOneStepStr(oldHuntCurStone) }

    override fun updateData(hunt_treasure_Info: HuntTreasureResJson) {
        // Cancels a total that an earlier update posted, so it cannot overwrite the text set by
        // this update.
        removeCallbacks(updateHuntCurStoneRun)
        CrashLogProxy.log("Pag_LucklyGiftBannerView", "updateHuntTreasure")
        val cur_rank: Long = hunt_treasure_Info.cur_rank ?: 0

        // U+202A keeps "30+" left-to-right in RTL layouts
        mBinding.tvHuntTreasureCurRank.text = if (cur_rank > 30) "\u202A30+" else "$cur_rank"

        mBinding.tvHuntTreasureCurRate.text = "${hunt_treasure_Info.cur_rate ?: 0}%"

        var cur_stone: Long = hunt_treasure_Info.cur_stone ?: 0
        // Example: with a previous count of 100 and a new one of 130, the text shows "+30" and
        // then the total 130 after 500 ms. Equal or lower counts, and the first update, show the
        // raw number at once.
        if (huntCurStoneShown && cur_stone > oldHuntCurStone) {
          mBinding.tvHuntTreasureCurStone.text = "+${cur_stone - oldHuntCurStone}"
            postDelayed(updateHuntCurStoneRun, 500)
        } else {
          mBinding.tvHuntTreasureCurStone.text = "$cur_stone"
        }
        oldHuntCurStone = cur_stone
        huntCurStoneShown = true

      mBinding.tvHuntTreasureCurTicket.text = "${hunt_treasure_Info.fto_num ?: 0}"
      mBinding.ivHuntTreasureCurTicket.glideLoad(hunt_treasure_Info.fto_icon)
      mBinding.ivHuntTreasureIcon.glideLoad(hunt_treasure_Info.banner_icon_small)
    }

    override val view: View get() = this


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateHuntCurStoneRun)
    }
}
