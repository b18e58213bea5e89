/*
 * Shows a gift's wealth-level banner: a background image, the viewer's current and next level with
 * an experience bar, the level the gift needs, and a medal icon picked from level ranges. Both
 * level pills get the same translucent left-to-right rounded gradient in init. Tapping the
 * background logs a click event and opens the configured wealth-level page. Each setData call
 * refills all these fields from the new payload.
 */
package com.global.live.ui.gift.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftWealthInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ViewWealthLevelBannerBinding
import com.global.live.ui.live.utils.LiveConfig
import org.json.JSONObject

class WealthLevelBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding =
        ViewWealthLevelBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        mBinding.tvCurLevel.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorUtils.parseColor("#662283FF"),
                ColorUtils.parseColor("#66144F99")
            )
        ).apply {
            cornerRadius = getDp(20)
        }

        mBinding.tvNextLevel.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorUtils.parseColor("#662283FF"),
                ColorUtils.parseColor("#66144F99")
            )
        ).apply {
            cornerRadius = getDp(20)
        }

        // The extra JSON tags the opened page with the gift banner as its source; the URL comes
        // straight from live config and may be null.
        mBinding.ivBg.setOnClickListener {
            liveEvent(context, "click", "wealth_gift_banner")
            val ext = JSONObject().apply {
                put("from", "gift_banner")
            }
            HiyaBase.openActivityByUrl(
                context,
                LiveConfig.liveConfig.web_url_config?.wealth_level_url,
                otherInfoJson = ext
            )
        }
    }

    fun setData(
        data: GiftWealthInfoJson?,
        giftJson: GiftJson?
    ) {
        // A null payload returns early and leaves the previous contents on screen.
        data ?: return
        mBinding.ivBg.glideLoad(data.background_url)
        // The lock text uses the gift's required wealth level, not the user's, and falls back to 0
        // when the gift or its level is missing.
        mBinding.tvLockLevel.text = String.format(
            StringProtoUtil.getString("md5_d50c7ceede281d33f175efbf74224856"),
            (giftJson?.wealth_level ?: 0).toString()
        )
        mBinding.tvCurLevel.text = "Lv.${data.wealth_level ?: 0}"
        mBinding.tvNextLevel.text = "Lv.${data.next_wealth_level ?: 0}"
        // Float ratio of current to maximum experience, e.g. 450 of 1000 gives 0.45 and a progress
        // of 45; at 1 or more the next-level pill is hidden.
        val per = ((data.current_exp ?: 0L).toFloat() / (data.max_exp ?: 0L))
        mBinding.pbWealthValue.progress = (per * 100).toInt()
        mBinding.tvNextLevel.visibility = if (per >= 1f) {
            INVISIBLE
        } else {
            VISIBLE
        }
        val levelSize = data.level_list?.size ?: 0
        // Ranges are left-inclusive and right-exclusive, and the first match wins: gift level 12
        // matches 10 to 20 but not 0 to 10; with no match the medal keeps its previous image.
        for (i in 0 until levelSize) {
            val left = data.level_list?.get(i)?.left_level ?: 0
            val right = data.level_list?.get(i)?.right_level ?: 0
            if (left <= (giftJson?.wealth_level ?: 0) &&
                (giftJson?.wealth_level ?: 0) < right) {
                mBinding.ivMedal.glideLoad(data.level_list?.get(i)?.icon)
                break
            }
        }

    }
}
