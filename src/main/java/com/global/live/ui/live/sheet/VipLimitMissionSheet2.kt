/*
 * A non-cancelable centered sheet that offers a VIP limited-time task. showOrNextSheet fetches the
 * task info and stores it. Status 1 opens VipLimitMissionSheet3 instead of this sheet, status 2
 * fills and shows this sheet and logs a "look" event, and any other status shows nothing. The
 * button is reachable only after that status-2 path, so startMission always sends the level and
 * pre_level stored by it. After the start call, this sheet is dismissed whether the call succeeded
 * or failed.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.GetVipTaskInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.highlightKeywordsColor
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.room.databinding.SheetVipLimitMission2Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class VipLimitMissionSheet2(val activity: Activity,
                            val from: Int,
                            val roomType: Int? = null): BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetVipLimitMission2Binding

    /**
     * Set by showOrNextSheet before the status is checked, then read by startMission for the task
     * request and for the next sheet.
     */
    private var mData: GetVipTaskInfoJson? = null
    private val mApi = RoomLiveApi()

    override fun getView(): View {
        mBinding = SheetVipLimitMission2Binding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        setCancelable(false)
        mBinding.tvButton.apply {
            // A top-to-bottom two-color gradient with 22dp rounded corners, built in code rather
            // than taken from the layout.
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    ColorUtils.parseColor("#FFF9CD"),
                    ColorUtils.parseColor("#FFC977")
            )).apply { cornerRadius = 22.dp }
        }

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvButton.setOnClickListener { startMission() }
        mBinding.tvExt.setFakeBoldText(3)
    }

    fun showOrNextSheet(){
        mApi.getVipTaskInfo().mainThread().compose(bindUntilEvent()).subscribe({
            // A null response is ignored, so no sheet is shown and mData keeps its previous value.
            if (it == null) return@subscribe
            mData = it
            if (it.status == 0) {
            } else if (it.status == 1) {
                VipLimitMissionSheet3(activity, it, from, roomType).showOption()
            } else if (it.status == 2) {
                setData(it)
                showOption()

                val hashMap = HashMap<String, Any?>()
                hashMap["vip_level"] = it.level
                hashMap["Type"] = 1
                hashMap["page"] = from
                hashMap["room_type_enum"] = roomType
                liveEvent("look", "Limited_task", hashMap)
            }
        }, {
            ToastUtil.showLENGTH_SHORT(it.message)
        })
    }

    private fun startMission() {
        mApi.startVipLimitTask(mData?.level, mData?.pre_level).mainThread().compose(bindUntilEvent()).subscribe({
            // On success, VipLimitMissionSheet3 opens only if mData is non-null. This sheet is
            // dismissed in both cases.
            mData?.let { it1 -> VipLimitMissionSheet3(activity, it1, from, roomType).showOption() }
            dismiss()
        }, {
            ToastUtil.showLENGTH_SHORT(it.message)
            dismiss()
        })
    }


    private fun setData(result: GetVipTaskInfoJson) {
        mBinding.ivVipLevel.glideLoad(result.level_image)
        mBinding.tvDes.highlightKeywordsColor(result.task_msg, result.high_light, ColorUtils.parseColor("#FFE940"))

        // Items at index 0 and 1 fill the first two views, and every later item goes to cvExtrab3.
        // With four items, index 2 and then index 3 are both written there, so the last item wins.
        // With fewer than three items, the remaining views keep their layout defaults.
        result.list?.forEachIndexed { i, extraItem ->
            when (i) {
                0 -> mBinding.cvExtrab1.setData(extraItem)
                1 -> mBinding.cvExtrab2.setData(extraItem)
                else -> mBinding.cvExtrab3.setData(extraItem)
            }
        }
    }
}
