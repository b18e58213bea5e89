/*
 * Shows a room's hourly income next to a flipper that rotates the hourly rank text. Tapping the
 * income opens the contribution sheet, and tapping the flipper opens the running list sheet. The
 * constructor fixes which parts are visible. setData then feeds the income and rank text. The
 * flipper's marquee animations are loaded only once, on the first non-empty rank text.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.json.live.RoomDetailJson
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ViewRoomTopRankingViewBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.LiveContributionSheet
import com.global.live.ui.live.sheet.LiveRoomRunningListSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.resource.R

/**
 * 贡献榜（送礼物贡献排行）、在线人数点击显示
 */
class LivePartyRoomRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: ViewRoomTopRankingViewBinding

    /**
     * Guards ensureFlipperAnimations, so the two animations are loaded once per view and not on
     * every setHourData call.
     */
    private var flipperAnimationsLoaded = false

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(20f)).apply {
            marginStart = UIUtils.dpToPx(10f)
        }
        val inflater = LayoutInflater.from(context)
        binding = ViewRoomTopRankingViewBinding.inflate(inflater, this)

        binding.fllLiveTopUserRank.setOnClickListener {
            // The context is cast to Activity, so this view must be inflated with an Activity
            // context or the tap throws ClassCastException.
            LiveContributionSheet(context as Activity).showOption()
        }

        binding.viewFlipper.setOnClickListener {
            LiveRoomRunningListSheet.Companion
            LiveRoomRunningListSheet(context as Activity).showOption()
        }
        // The flipper switches children every 3000 ms while flipping.
        binding.viewFlipper.flipInterval = 3000
        val isPro = HiyaBase.isPro()
        // On pro builds, both parts are hidden unless rank_list_switch is exactly true, so a null
        // switch counts as off. Non-pro builds always show them here.
        if (isPro && LiveConfig.getLiveConfig().rank_list_switch != true) {
            binding.fllLiveTopUserRank.visibility = View.GONE
            binding.viewFlipper.visibility = View.GONE
        } else {
            binding.fllLiveTopUserRank.visibility = View.VISIBLE
            binding.viewFlipper.visibility = View.VISIBLE
        }
        // This runs after the branch above, so video rooms hide the flipper even when the switch
        // would show it.
        if (RoomInstance.getInstance().isVideoRoom) {
            binding.viewFlipper.visibility = View.GONE
        }
    }

    fun setData(data: RoomDetailJson?) {
        setIncome(data?.hourly_income)
        setHourData(data?.income_hourly_rank_str)
    }

    fun setIncome(hourly_income: Long?) {
        // A null income is formatted as 0.
        binding.tvLiveTopUserIncome.text = NumberUtils.getTwoStepStr(hourly_income ?: 0L)
    }

    fun setHourData(content: String?) {
        if (!content.isNullOrEmpty()) {
            binding.tvLiveTopUserHour.text = content
            // The animations are set before startFlipping, so the very first flip already
            // animates.
            ensureFlipperAnimations()
            binding.viewFlipper.startFlipping()
        } else {
            // With no rank text, a flipper that is not on its first child is stepped forward
            // before stopping. With two children, this wraps it back to the first.
            if (binding.viewFlipper.displayedChild != 0) {
                binding.viewFlipper.showNext()
            }
            binding.viewFlipper.stopFlipping()
        }
    }

    private fun ensureFlipperAnimations() {
        if (flipperAnimationsLoaded) {
            return
        }
        flipperAnimationsLoaded = true
        binding.viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        binding.viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
    }

}
