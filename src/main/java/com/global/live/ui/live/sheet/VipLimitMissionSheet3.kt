/*
 * Shows a non-cancelable centered sheet for a limited-time VIP task. The constructor styles the
 * button, wires the clicks, fills the views from the GetVipTaskInfoJson and logs a view event.
 * setData copies the countdown into mTime and posts mRunnable, which calls formatSecond.
 * formatSecond reposts the same runnable each second while time remains, and onDetachedFromWindow
 * removes it so the loop stops with the sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.GetVipTaskInfoJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.highlightKeywordsColor
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.SheetVipLimitMission3Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import java.util.Locale

class VipLimitMissionSheet3(activity: Activity, val data: GetVipTaskInfoJson, val from: Int, val roomType: Int? = null) :
    BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetVipLimitMission3Binding
    /**
     * End time in epoch seconds, read by every tick; when the payload has no countdown it is 0, so
     * the first tick finds no time left and draws nothing.
     */
    private var mTime = 0L

    private val mRunnable = Runnable {
        formatSecond(mTime)
    }

    init {
        setCancelable(false)
        // mBinding is lateinit and only assigned in getView, so this block needs getView to have
        // run first.
        mBinding.tvButton.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ColorUtils.parseColor("#FFF9CD"), ColorUtils.parseColor("#FFC977"))).apply {
            cornerRadius = 22.getDp()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvButton.setOnClickListener {
            HiyaWalletRequestManager.getRCOpt(null, null, HiyaWalletRequestManager.EMPTY_FROM)
            dismiss()
        }
        setData()
        liveEvent("look", "Limited_task", hashMapOf("vip_level" to data.level,"Type" to 2, "page" to from, "room_type_enum" to roomType))
    }

    override fun getView(): View {
        mBinding = SheetVipLimitMission3Binding.inflate(LayoutInflater.from(context), this@VipLimitMissionSheet3, false)
        return mBinding.root
    }

    private fun setData() {
        mTime = data.countdown ?: 0
        mBinding.ivVipLevel.glideLoad(data.level_image)
        mBinding.tvDes.highlightKeywordsColor(data.task_msg, data.high_light, ColorUtils.parseColor("#FFE940"))
        // Indexes 0 and 1 fill the first two cards, and every later index goes to cvExtrab3, so
        // with four items the fourth overwrites the third there.
        data.list?.forEachIndexed { index, itemJson ->
            when (index) {
                0 -> mBinding.cvExtrab1.setData(itemJson)
                1 -> mBinding.cvExtrab2.setData(itemJson)
                else -> mBinding.cvExtrab3.setData(itemJson)
            }
        }
        // Only the first tick is posted here; formatSecond schedules each later one itself.
        post(mRunnable)
        mBinding.tvRefill.text = "${StringProtoUtil.getString("md5_6b4c5c753ce038538d3245b439d8f86e")}: ${data.reunion}/${data.reunion_target}"
    }

    // totalSecond is the end time in epoch seconds; ticks every second until it passes
    private fun formatSecond(totalSecond: Long) {
        val current = totalSecond - System.currentTimeMillis() / 1000
        if (current > 0) {
            // With 3725 seconds left: hour 1, min 125/60 = 2, sec 5, shown as 01:02:05; hours are
            // not wrapped, so 90000 shows 25:00:00.
            val hour = current / 3600
            val min = (current % 3600) / 60
            val sec = current % 60
            mBinding.tvCountDown.text = String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec)
            // Rescheduling only while time remains ends the loop once the end passes.
            postDelayed(mRunnable, 1000)
        }

    }

    override fun onDetachedFromWindow() {
        // Drops any pending tick so the runnable stops reposting and touching views after the
        // sheet leaves the window.
        removeCallbacks(mRunnable)
        super.onDetachedFromWindow()
    }
}
