/*
 * Shows a centered sheet with up to three mission rewards from a MissionActiJson, where each slot
 * shows a reward's tag as text and its icon as an image. All setup happens in init: the rewards
 * are bound, right-to-left rotations are applied and a tap on layout_sheet_dialog dismisses the
 * sheet. The views are looked up during construction, so the layout from getLayoutResId must
 * already be in place when BaseCenterSheet's constructor returns.
 */
package com.global.live.ui.live.gift

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.live.R
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.utils.RtlUtils
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MissionCompleteSheet(
    val activity: Activity,
    val missionActiJson: MissionActiJson
) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.dialog_mission_complete

    init {
        // Slots are filled only when the list has three or more items. A null list counts as 0,
        // and a list of 2 skips binding entirely, leaving the layout's own content. Items past
        // index 2 are ignored.
        if ((missionActiJson.reward_list?.size ?: 0) >= 3) {
            findViewById<TextView>(R.id.tv_gift_cnt_one).text =
                missionActiJson.reward_list?.get(0)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_one).setImageURI(missionActiJson.reward_list?.get(0)?.icon)
            findViewById<TextView>(R.id.tv_gift_cnt_two).text =
                missionActiJson.reward_list?.get(1)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_two).setImageURI(missionActiJson.reward_list?.get(1)?.icon)
            findViewById<TextView>(R.id.tv_gift_cnt_three).text =
                missionActiJson.reward_list?.get(2)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_three).setImageURI(missionActiJson.reward_list?.get(2)?.icon)
        }


        // The rotations are set once here, so a change of layout direction after the sheet is
        // built does not affect them.
        if (RtlUtils.isRtl()) {
            findViewById<ImageView>(R.id.iv_gift_cnt_one).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_one).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_two).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_two).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_three).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_three).rotation = 45f
        }
        // This lambda handles the tap, not onClick.
        findViewById<LinearLayout>(R.id.layout_sheet_dialog).setOnClickListener {
            dismiss()
        }
    }

    override fun onClick(v: View?) {

    }
}
