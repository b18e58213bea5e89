/*
 * Centered guide overlay that places an edit icon over the on-screen position of the given anchor
 * view. It logs a Show_Popup event when built. Tapping the edit button logs Click_Popup, dismisses
 * the overlay and opens LiveRoomInfoEditActivity. In both events, Role is 0 when isFangzhu() is
 * true and 1 otherwise.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class LiveRoomInfoEditGuideSheet(activity: Activity,anchor:View) :
    BaseCenterSheet(activity) {
    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_room_info_edit_guide
    }

    init {
        val location = IntArray(2)
        // location receives the anchor's x and y in screen pixels; the icon margins are computed
        // from it.
        anchor.getLocationOnScreen(location)
        // Margins are set only when the icon's params support them; otherwise the icon keeps its
        // layout position.
        if(findViewById<ImageView>(R.id.iv_announcement_edit).layoutParams is ViewGroup.MarginLayoutParams){
            (findViewById<ImageView>(R.id.iv_announcement_edit).layoutParams as ViewGroup.MarginLayoutParams).topMargin = location[1] - UIUtils.dpToPx(8f)
            // In RTL, start is the right edge, so the margin is measured from the screen's right.
            // Example at density 3 with a 1080 px screen and anchor x 900: the RTL margin is 1080
            // − 900 − 96 = 84 px, and the LTR margin is 900 − 24 = 876 px.
            if (Language2Util.isRtl()){
                (findViewById<ImageView>(R.id.iv_announcement_edit).layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(32f))
            }else{
                (findViewById<ImageView>(R.id.iv_announcement_edit).layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(location[0] - UIUtils.dpToPx(8f))
            }
        }
        findViewById<FilletTextView>(R.id.tv_edit).setOnClickListener{
            val extras = HashMap<String,Any>()
            extras["Role"] = if (!RoomInstance.getInstance().isFangzhu()) 1 else 0
            liveEvent(context,"Click_Popup","RoomInformationEdit", extras)
            dismiss()
            LiveRoomInfoEditActivity.open(context, true)
        }
        val extras = HashMap<String,Any>()
        extras["Role"] = if (RoomInstance.getInstance().isFangzhu()) 0 else 1
        // Logged once per construction, not each time the sheet is shown.
        liveEvent(context,"Show_Popup","RoomInformationEdit", extras)
    }
}
