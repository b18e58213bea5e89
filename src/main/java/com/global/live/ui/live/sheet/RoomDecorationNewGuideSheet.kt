package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.base.utils.Language2Util
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The one-time guide to the new room decoration entry: a mark over the entry at the given screen
 * location and a tip. Tapping the mark opens the decoration settings; showing it once stores
 * key_new_room_decoration_guide = false, so it does not come back.
 */
class RoomDecorationNewGuideSheet(activity: Activity, location: IntArray) : BaseCenterSheet(activity) {
    override fun getLayoutResId(): Int = R.layout.sheet_room_decoration_new_guide

    init {
        AppInstances.getCommonPreference().edit()
            .putBoolean("key_new_room_decoration_guide", false).apply()
        val mark = findViewById<ImageView>(R.id.iv_room_decoration_guide)
        (mark.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = location[1]
            it.marginStart = if (Language2Util.isRtl()) {
                UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(32f)
            } else {
                location[0]
            }
            mark.layoutParams = it
        }
        mark.setOnClickListener {
            dismiss()
            RoomDecorateSettingActivity.open(context)
        }
        findViewById<TextView>(R.id.tv_room_decoration_guide_ok).setOnClickListener { dismiss() }
    }
}
