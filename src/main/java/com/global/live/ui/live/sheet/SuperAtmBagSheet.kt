package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.json.live.SuperAtmSheetJson
import com.global.live.room.databinding.SheetSuperAtmBagBinding
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import java.util.Locale

/**
 * The super ATM's coin bag (status 0 to 2 of the push): the coins in the bag against its
 * maximum, what the last step added, and the time left until et (epoch seconds). The button
 * shares the bag (the share sheet's "super_atm" form). [location] is where the banner that opens
 * it stands on screen.
 */
class SuperAtmBagSheet(activity: Activity, val location: IntArray) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetSuperAtmBagBinding

    private var mData: SuperAtmSheetJson? = null

    private val timeDownRunnable = Runnable { updateCountDownTime() }

    override fun getView(): View {
        mBinding = SheetSuperAtmBagBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        mBinding.tvCollectButton.text = context.getString(com.global.live.room.R.string.rs_share)
        mBinding.tvCollectButton.setOnClickListener {
            HiyaBase.showGeneralShareSheet?.invoke(context as Activity, "super_atm", mData)
            dismiss()
        }
    }

    fun setData(data: SuperAtmSheetJson) {
        mData = data
        mBinding.tvTitle.text = data.title
        mBinding.tvTokens.text = data.currency_amount
        val cur = data.cur_coins ?: 0f
        val max = data.max_coins ?: 0f
        mBinding.tvValue.text = String.format(Locale.US, "%.2f/%.2f", cur, max)
        mBinding.customProgress.max = 100
        mBinding.customProgress.progress = if (max > 0f) (cur * 100f / max).toInt().coerceIn(0, 100) else 0
        mBinding.tvTip.text = data.remain_text
        val add = (data.add_coins ?: 0f) + (data.add_ext_coins ?: 0f)
        mBinding.tvUpdateTip.visibility = if (add > 0f) View.VISIBLE else View.GONE
        mBinding.tvUpdateTip.text = String.format(Locale.US, "+%.2f", add) +
            (data.add_ext_title?.let { " $it" } ?: "")
        removeCallbacks(timeDownRunnable)
        updateCountDownTime()
    }

    private fun updateCountDownTime() {
        val left = maxOf((mData?.et ?: 0L) - System.currentTimeMillis() / 1000, 0L)
        mBinding.tvTime.text = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
        if (left > 0) postDelayed(timeDownRunnable, 1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(timeDownRunnable)
    }

    override fun getSheetProductType(): SheetProductType = SheetProductType.Marketing
}
