/*
 * Shows a PK countdown as mm:ss, ticking once a second and calling onTimeDownFinishListener when
 * it runs out. setData replaces any running timer, and detaching from the window stops it. A click
 * opens a sheet with the localized PK description, placed at the view's vertical position on
 * screen.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import com.global.base.utils.Language2Util
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.widget.fillet.FilletAutoResizeTextView

class LiveExtendItemPKLayout @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_pk) {
    /**
     * Data that is not a Long falls back to 60 seconds. The old timer is removed first so that two
     * timers never tick on the same text.
     */
    override fun setData(data: Any?) {
        timeCountDownRunnable?.let {
            removeCallbacks(it)
        }
        timeCountDownRunnable = ClickTimer(
            (data as? Long)?.toInt() ?: 60
        ).also { postDelayed(it, 0) }
    }

    var onTimeDownFinishListener: (() -> Unit)? = null
    // PK倒计时
    var timeCountDownRunnable: ClickTimer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除计时
        timeCountDownRunnable?.let {
            removeCallbacks(it)
            timeCountDownRunnable = null
        }
    }

    inner class ClickTimer(var time: Int) : Runnable {

        override fun run() {
            // Starting at 60, the text shows 60 down to 0. The run at -1 then fires the listener
            // once and stops reposting.
            if (time > -1) {
                findViewById<FilletAutoResizeTextView>(R.id.tv_time)?.text = setTime()
                postDelayed(this, 1000)
            } else {
                removeCallbacks(this)
                onTimeDownFinishListener?.invoke()
            }

            time--
        }

        fun setTime(): String {
            // For 125 seconds, min is 2 and second is 5, giving "02:05". Minutes above 9 get no
            // leading zero, so 600 gives "10:00".
            val min = time / 60
            val second = time - min * 60
            return if (min > 9) {
                "$min:${if (second > 9) "$second" else "0$second"}"
            } else {
                "0$min:${if (second > 9) "$second" else "0$second"}"
            }
        }
    }

    init {
        setOnClickListener {
            val location = IntArray(2)
            getLocationOnScreen(location)
            // The sheet is shown only when a localized description exists, and the context must be
            // an Activity for the cast.
            Language2Util.getStrByLanguage(
                RoomInstance.getInstance().roomDetailJson?.pk?.medical_desc
            )?.let {
                val dialog = PkCureTaskInfoSheet(context as Activity, location[1], it)
                dialog.showOption()
            }
        }
        layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .also { it.gravity = Gravity.BOTTOM }
    }
}
