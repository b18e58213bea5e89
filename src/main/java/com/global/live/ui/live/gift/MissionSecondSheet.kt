/*
 * Shows a centered sheet offering a mission's second reward, with three reward slots from
 * MissionActiJson, a claim button and a close icon. Tapping tv_btn logs an event and then calls
 * LiveApi's liveMissionSecondReward. On success the sheet shows a success toast and dismisses
 * itself. On failure it toasts the error and stays open. Everything is wired in init, so the views
 * must already be inflated by the time BaseCenterSheet's constructor returns.
 */
package com.global.live.ui.live.gift

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.utils.RtlUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MissionSecondSheet(
    val activity: Activity,
    val missionActiJson: MissionActiJson
) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.dialog_mission_second

    init {
        // Besides setCancelable(false), the only dismiss calls in this class are a successful
        // claim and the iv_close tap.
        setCancelable(false)
        // Binding needs at least three rewards. For example, a list of 5 fills the slots from
        // items 0 to 2, while a null list or one of 2 items leaves all three slots unbound.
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
        findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            // The event is logged before the request, so it is sent on every tap, whether or not
            // the claim succeeds.
            liveEvent(context, "get", "new_test_award", hashMapOf("type" to 2))

            LiveApi().liveMissionSecondReward()
                .mainThread()
                .subscribe({
                    ToastUtil.showLENGTH_SHORT(R.string.Success)
                    // The qualified this makes it explicit that the sheet is dismissed from inside
                    // the subscriber lambda.
                    this@MissionSecondSheet.dismiss()
                }, {
                    // The error goes straight to the toast, and the sheet stays open so the button
                    // can be tapped again.
                    ToastUtil.showLENGTH_SHORT(it)
                })
        }

        if (RtlUtils.isRtl()) {
            findViewById<ImageView>(R.id.iv_gift_cnt_one).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_one).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_two).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_two).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_three).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_three).rotation = 45f
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }


    override fun onClick(v: View?) {

    }
}

/** The banner's name for this sheet: once the first reward is received, the second is claimed here. */
typealias MissionReceivedSheet = MissionSecondSheet
