/*
 * An exit sheet for the game room with a countdown gate. Leave works only after the countdown from
 * closeToastInfo runs out, and that countdown defaults to 3. Cancel logs an exit_block analytics
 * event with action 1 and dismisses. The ticking runnable starts on attach and is removed on
 * detach.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import com.global.base.json.live.CloseToastInfoJson
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import kotlinx.android.synthetic.main.sheet_greedy_exit.*
import java.util.HashMap

//贪吃蛇离开弹窗(倒计时)
class GreedyExitSheet(
    val activity: Activity,
    var closeToastInfo: CloseToastInfoJson?,
    val from: String
) : BaseCenterSheet(activity), View.OnClickListener {
    var isCanLeave = false  //是否可以离开房间
    var time = 3
    val runnable = object : Runnable {
        override fun run() {
            // Trace with time 3: the label shows (3S), (2S) and (1S) at 0, 1 and 2 s. At 3 s time
            // is 0, so the label hides and leaving is enabled. A countdown of N therefore unlocks
            // leave after N seconds.
            if (time == 0) {
                tv_greedy_time.visibility = View.GONE
                removeCallbacks(this)
                isCanLeave = true
            } else {
                tv_greedy_time.text = "($time" + "S)"
                time--
                postDelayed(this, 1000)
            }
        }
    }
    var onLeave: (() -> Unit)? = null

    init {
        setCancelable(false)
        ll_greedy_leave.setOnClickListener {
            // Taps before the countdown ends are ignored silently. onLeave runs before the sheet
            // dismisses.
            if (isCanLeave) {
                onLeave?.invoke()
                dismiss()
            }
        }
        tv_greedy_cancel.setOnClickListener {
            var extends = HashMap<String, Any?>()
            extends["mid"] = (AccountManager.getInstance().id)
            extends["action"] = (1)
            extends["from"] = (from)
            liveEvent("show", "exit_block", extends)
            dismiss()
        }
        tv_top_text.text = (closeToastInfo?.top_text)
        tv_bottom_text.text = (closeToastInfo?.bottom_text)
        // This overwrites the field default before attach, so the first tick uses the server
        // countdown. A countdown of 0 enables leaving on the first tick.
        time = closeToastInfo?.countdown?.toInt() ?: 3 //获取倒计时
        wiv_cover.setImageURI(closeToastInfo?.icon)   //设置icon

    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_greedy_exit
    }

    override fun onClick(v: View?) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting the first tick here ties the countdown to the sheet being shown rather than to
        // construction.
        post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
    }
}
