package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.event.RushMsgEvent
import com.global.live.room.databinding.SheetRushMsgBinding
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The invitation to a room's rush game (rush message type 3): the pop-up's picture; a tap on it
 * goes to the room (through its scheme when there is one), the reject button closes it.
 */
class RushMsgSheet(activity: Activity, val event: RushMsgEvent) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetRushMsgBinding

    override fun getView(): View {
        mBinding = SheetRushMsgBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * Reads mBinding, so getView must already have run inside the base constructor.
     */
    init {
        val data = event.data
        mBinding.ivBg.glideLoad(data?.pop_bg)
        mBinding.ivIcon.glideLoad(data?.pop_icon)
        mBinding.tvRushReject.setOnClickListener { dismiss() }
        mBinding.layoutSheetDialog.setOnClickListener {
            dismiss()
            val scheme = data?.v_v_scheme
            if (!scheme.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(context, scheme)
            } else {
                OpenRoomUtils.openRoom(context, data?.room_id ?: 0L, "rush_msg")
            }
        }
    }
}
