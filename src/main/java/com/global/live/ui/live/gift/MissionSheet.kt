/*
 * Shows a centered, non-cancelable mission sheet. The constructor fills in three reward slots and
 * marks finished missions. It also starts a one-second countdown whose value lives in the shared
 * MissionActiJson's remain_dur field, which the runnable decrements and setTime shows as HH:MM:SS.
 * When all three missions are done, the button's selected state makes a click claim the reward
 * instead of only closing the sheet. A successful claim swaps this sheet for MissionCompleteSheet,
 * and performDismiss removes the runnable so the countdown stops.
 */
package com.global.live.ui.live.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.ui.live.view.LiveMissionTitleView
import com.global.live.utils.RtlUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MissionSheet(val activity: Activity, val missionActiJson: MissionActiJson) : BaseCenterSheet(activity), View.OnClickListener {
    override fun getLayoutResId(): Int? {
        return R.layout.dialog_mission
    }

    override fun onClick(v: View?) {
        if (v == findViewById<View>(R.id.iv_close)) {
            dismiss()
        } else if (v == findViewById<View>(R.id.tv_btn)) {
            // isSelected is set to true only in init, when all three mission_list entries equal 1,
            // so it chooses between claiming and just closing.
            if (findViewById<View>(R.id.tv_btn).isSelected) {
                // On success this sheet closes before the complete sheet opens. On error a toast
                // shows and this sheet stays open. The "get" event below is logged on every claim
                // tap, because it runs right after subscribing and not inside either callback.
                LiveApi().liveMissionReward().mainThread().subscribe({
                    dismiss()
                    MissionCompleteSheet(activity, missionActiJson).showInOption()
                }, {
                    ToastUtil.showLENGTH_SHORT(it)
                })

                val trackParams: HashMap<String, Any?> =
                    hashMapOf<String, Any?>("type" to 1)

                getContext().liveEvent("get", "new_test_award", trackParams)
            } else {
                dismiss()
            }
        }
    }


    // Counts the remaining duration down by one second and re-posts itself every second.
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // The field is changed on the shared object, so whoever holds the same MissionActiJson
            // sees the falling value. A null counts as 0, which becomes -1 and is then clamped
            // back to 0.
            missionActiJson.remain_dur = (missionActiJson.remain_dur ?: 0) - 1
            if ((missionActiJson.remain_dur ?: 0) < 0) {
                missionActiJson.remain_dur = 0
            }
            setTime(missionActiJson.remain_dur ?: 0)
            postDelayed(this, 1000)
        }
    }

    init {
        setCancelable(false)
        findViewById<LiveMissionTitleView>(R.id.tv_title).setData(missionActiJson.worth ?: 0)

        // A negative start is clamped so setTime never formats negative parts.
        if ((missionActiJson.remain_dur ?: 0) < 0) {
            missionActiJson.remain_dur = 0
        }
        setTime(missionActiJson.remain_dur ?: 0)
        // With fewer than three rewards, all three slots keep their layout defaults. Entries past
        // the third are ignored.
        if ((missionActiJson.reward_list?.size ?: 0) >= 3) {

            findViewById<TextView>(R.id.tv_gift_cnt_one).text = missionActiJson.reward_list?.get(0)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_one).setImageURI(missionActiJson.reward_list?.get(0)?.icon)

            findViewById<TextView>(R.id.tv_gift_cnt_two).text = missionActiJson.reward_list?.get(1)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_two).setImageURI(missionActiJson.reward_list?.get(1)?.icon)

            findViewById<TextView>(R.id.tv_gift_cnt_three).text = missionActiJson.reward_list?.get(2)?.tag
            findViewById<WebImageView>(R.id.wiv_cover_three).setImageURI(missionActiJson.reward_list?.get(2)?.icon)

        }

        // s counts the entries equal to 1. For example, [1,0,1] gives s=2, so the button reads Go
        // and the close icon stays visible. A list shorter than three skips this block, leaving
        // the button and close icon as the layout defines them.
        if ((missionActiJson.mission_list?.size ?: 0) >= 3) {
            var s = 0
            if (missionActiJson.mission_list?.get(0) == 1) {
                findViewById<ImageView>(R.id.iv_mission_one).setImageResource(R.drawable.ic_mission_select)
                s++
            }
            if (missionActiJson.mission_list?.get(1) == 1) {
                findViewById<ImageView>(R.id.iv_mission_two).setImageResource(R.drawable.ic_mission_select)
                s++
            }
            if (missionActiJson.mission_list?.get(2) == 1) {
                findViewById<ImageView>(R.id.iv_mission_three).setImageResource(R.drawable.ic_mission_select)
                s++
            }

            // With every mission done, the close icon is hidden and the sheet is not cancelable,
            // so the claim button is the only way out.
            if (s == 3) {
                findViewById<TextView>(R.id.tv_btn).isSelected = true
                findViewById<TextView>(R.id.tv_btn).setText(R.string.Receive)
                findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
            } else {

                findViewById<TextView>(R.id.tv_btn).setText(R.string.Go)
                findViewById<TextView>(R.id.tv_btn).isSelected = false
                findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            }
        }

        if (RtlUtils.isRtl()) {
            findViewById<ImageView>(R.id.iv_gift_cnt_one).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_one).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_two).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_two).rotation = 45f
            findViewById<ImageView>(R.id.iv_gift_cnt_three).rotation = 90f
            findViewById<TextView>(R.id.tv_gift_cnt_three).rotation = 45f
        }
        findViewById<TextView>(R.id.tv_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        setId(R.id.id_sheet_turntable_game_victory)
        // The first tick comes after one second, so remain_dur is shown unchanged until then.
        postDelayed(runnable, 1000)
    }

    /**
     * Example: 3725 gives hour 1 ("01") and leaves 125, then min 2 ("02") and leaves 5, then sec
     * "05", so the text is "01:02:05". Zero makes ll_time INVISIBLE, which keeps its space, and
     * nothing here shows it again.
     */
    fun setTime(dur: Long) {
        if (dur == 0L) {
            findViewById<LinearLayout>(R.id.ll_time).visibility = View.INVISIBLE
        }
        var sum = dur
        val hour = sum / 3600
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        sum -= hour * 3600
        val min = sum / 60
        val minStr = if (min < 10) "0$min" else "$min"
        sum -= min * 60
        val sec = sum
        val secStr = if (sec < 10) "0$sec" else "$sec"
        findViewById<TextView>(R.id.tv_time).text = "$hourStr:$minStr:$secStr"
    }

    override fun performDismiss() {
        super.performDismiss()
        // Without this removal the runnable would keep reposting itself after the sheet is
        // dismissed.
        removeCallbacks(runnable)
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        val trackParams: HashMap<String, Any?> =
            hashMapOf<String, Any?>()

        // The show event is logged with empty params on every showOption call, before the
        // superclass decides whether to show.
        context.liveEvent("show", "new_text_popup", trackParams)
        return super.showOption(rootView, isTop, isShowNav)
    }
}
