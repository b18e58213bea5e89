/*
 * Shows a centred sheet announcing a room's new level. The constructor fills the level badge and
 * an optional unlock text from the message. Showing the sheet sends the read-upgrade request for
 * the current room id, then defers to the base sheet's display.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.global.live.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RoomUpgradeMsgJson
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import kotlinx.android.synthetic.main.dialog_room_upgrade.view.*

class RoomUpgradeSheet(val activity: Activity, roomUpgradeMsgJson: RoomUpgradeMsgJson?) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        level_view.filletViewModel.setRadius(UIUtils.dpToPxF(10f))
        // A null message or a null level shows level 0.
        level_view.setData(roomUpgradeMsgJson?.level ?: 0)
        // Only the English entry decides visibility, so the text stays hidden when that entry is
        // empty, even if other languages are set; the text shown is whichever entry RtlUtils
        // picks.
        if (TextUtils.isEmpty(roomUpgradeMsgJson?.unlock_map?.en)) {
            tv_text.visibility = View.GONE
        } else {
            tv_text.visibility = View.VISIBLE
            tv_text.text = RtlUtils.getStrByLanguage(roomUpgradeMsgJson?.unlock_map)
        }
        layout_sheet_dialog.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {
    }

    override fun getLayoutResId(): Int? {
        return R.layout.dialog_room_upgrade
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        // Both callbacks are empty, so a failed request neither stops nor changes the sheet. The
        // request is sent on every showOption call.
        LiveApi().liveReadUpgradeMsg(RoomInstance.getInstance().roomId).mainThread().subscribe({

        }, { })
        return super.showOption(rootView, isTop, isShowNav)
    }
}
