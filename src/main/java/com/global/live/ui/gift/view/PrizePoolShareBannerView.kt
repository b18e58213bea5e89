/*
 * Fills a clickable banner in one of two layouts chosen by is_lord. With is_lord true it hides the
 * picture and shows the occupation time as mm:ss and sum_coins. Otherwise it shows the reward
 * icon, desc and name. A click on the background opens mLink, which stays null until setData
 * stores data.url.
 */
package com.global.live.ui.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.PoolDivideActResJson
import com.global.base.utils.setMargin
import com.global.base.utils.setSize
import com.global.live.room.databinding.ViewPrizePoolShareBannerBinding
import com.global.resource.R
import java.util.Locale

class PrizePoolShareBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val mBinding = ViewPrizePoolShareBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var mLink: String? = null

    init {
        // The background is loaded once here, and setData never changes it.
        mBinding.ivBg.glideLoad(
            R.drawable.bg_prize_pool_share,
            8.dp,
            8.dp,
            8.dp,
            8.dp
        )
        mBinding.ivBg.setOnClickListener {
            HiyaBase.openActivityByUrl(context, mLink)
        }
    }

    fun setData(data: PoolDivideActResJson) {
        // A null is_lord counts as false and takes the reward layout.
        val isLord = data.is_lord == true
        if (isLord) {
            mBinding.ivPic.visibility = View.GONE
            mBinding.tvTop.apply {
                // Rows get size 134dp and margin 8dp here, against 80dp and 62dp in the other
                // branch. Each branch sets every view, so a reused banner that switches modes
                // keeps no leftover values.
                setSize(134.dp.toInt())
                setMargin(8.dp.toInt())
            }
            mBinding.tvBottom.apply {
                setSize(134.dp.toInt())
                setMargin(8.dp.toInt())
            }
            mBinding.tvTop.text =
                resources.getString(R.string.lord_arena_occupation_duration) + ": ${formatSeconds(data.lord_time ?: 0)}"
            mBinding.tvBottom.text =
                resources.getString(R.string.lord_arena_current_yield) + ": ${data.sum_coins}"
        } else {
            mBinding.ivPic.visibility = View.VISIBLE
            mBinding.tvTop.apply {
                setSize(80.dp.toInt())
                setMargin(62.dp.toInt())
            }
            mBinding.tvBottom.apply {
                setSize(80.dp.toInt())
                setMargin(62.dp.toInt())
            }
            mBinding.ivPic.glideLoad(data.reward_info?.icon)
            mBinding.tvTop.text = data.reward_info?.desc
            mBinding.tvBottom.text = data.reward_info?.name
        }
        mLink = data.url
    }

    /**
     * Minutes are not rolled into hours, so 3725 seconds gives 62:05. Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private fun formatSeconds(seconds: Int): String {
        val m = seconds / 60
        val s = seconds % 60
        return String.format(Locale.US, "%02d:%02d", m, s)
    }
}
