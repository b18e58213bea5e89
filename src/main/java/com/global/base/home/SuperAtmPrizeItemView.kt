/*
 * Shows one prize entry. Init gives the background view a drawable and gives the tag a
 * top-to-bottom gradient built in code. setData then fills the image, name and tag text from a
 * GiftItemJson.
 */
package com.global.base.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.databinding.ItemSuperAtmPrizeBinding
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftItemJson
import com.global.base.utils.ColorUtils
import com.global.resource.R

class SuperAtmPrizeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val mBinding = ItemSuperAtmPrizeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        mBinding.vBg.setBackgroundResource(R.drawable.bg_super_atm_prize_item)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                ColorUtils.parseColor("#FFFDCE"), ColorUtils.parseColor("#FDF87A")
            )
        )
        // A 26 dp radius makes the tag a full pill whenever its height is 52 dp or less.
        gradientDrawable.cornerRadius = 26.dp
        mBinding.tvTag.background = gradientDrawable
    }

    fun setData(data: GiftItemJson?) {
        mBinding.ivPrize.glideLoad(data?.url)
        mBinding.tvPrizeName.text = data?.title
        // A non-null tag is shown as is. Otherwise the count gets an x prefix, so cnt 5 gives x5.
        // In the else branch data must be non-null because data?.tag was non-null, which allows
        // data.tag without a safe call.
        mBinding.tvTag.text = if (data?.tag == null) "x" + data?.cnt.toString() else data.tag.toString()
    }
}
