package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.ui.live.net.json.PkVipUpdateJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The room's PK VIP level went up (ACTION_PK_VIP_UP): the new level and its icon; the details
 * button opens the PK VIP privileges.
 */
class PkVipUpdateSheet(activity: Activity, data: PkVipUpdateJson) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_award_card

    init {
        findViewById<TextView>(R.id.tv_title).setText(R.string.Pk_Vip_Update)
        findViewById<ImageView>(R.id.iv_icon).glideLoad(data.level_icon)
        findViewById<TextView>(R.id.tv_desc).text = data.level
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
            RoomPkVipSheet(mActivity).showOption()
        }
    }
}
