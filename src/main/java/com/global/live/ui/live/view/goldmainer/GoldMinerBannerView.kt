/*
 * Hosts a banner of gold miner entries inflated from a layout. It starts with an empty adapter,
 * and setData later replaces the adapter's data with the given list.
 */
package com.global.live.ui.live.view.goldmainer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.base.json.live.MinerBannerJson
import com.global.live.room.R
import com.youth.banner.Banner

class GoldMinerBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {

    init {
        inflate(context, R.layout.layout_room_gold_miner_enter, this)
        findViewById<Banner<MinerBannerJson, GoldMinerBannerAdapter>>(R.id.banner).setAdapter(GoldMinerBannerAdapter(ArrayList()))
    }

    fun setData(minnerBannerList: List<MinerBannerJson>?) {
        if (minnerBannerList != null) {
            // Auto-loop runs only with two or more entries: a one-item list stays static, while a
            // two-item list rotates. A null list is ignored, and the previous data stays on
            // screen.
            if (minnerBannerList.size <= 1) {
                findViewById<Banner<MinerBannerJson, GoldMinerBannerAdapter>>(R.id.banner).isAutoLoop(false)
            } else {
                findViewById<Banner<MinerBannerJson, GoldMinerBannerAdapter>>(R.id.banner).isAutoLoop(true)
            }
            findViewById<Banner<MinerBannerJson, GoldMinerBannerAdapter>>(R.id.banner).setDatas(minnerBannerList)
        }
    }
}
