/*
 * Shows the PK cure entry: a click opens a PkCureTaskInfoSheet with the localized medical
 * description, placed at this view's screen y. setData starts a ClickTimer that writes mm:ss into
 * tv_time each second and calls onTimeDownFinishListener once time passes zero. Only one timer is
 * kept in timeCountDownRunnable, and it is cancelled on a new setData or on detach.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.global.live.ui.live.net.json.LanguageJson
import com.global.base.utils.Language2Util
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.widget.fillet.FilletAutoResizeTextView

/**
 * 直播间扩展功能Item - PK
 **/
class LiveExtendItemPKCureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_pk) {

    init {
        setOnClickListener {
            showTaskInfo()
        }
        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).also {
            it.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Uses the given description, or the room's pk_info (video room) or pk description; returns
     * false and opens nothing when no localized string exists.
     */
    fun showTaskInfo(description: LanguageJson? = null): Boolean {
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)

        val mRoomDetailJson = RoomInstance.getInstance().roomDetailJson
        val mDescLanguageJson =
            description ?: if (RoomInstance.getInstance().isVideoRoom) mRoomDetailJson?.pk_info?.medical_desc
            else mRoomDetailJson?.pk?.medical_desc

        val strByLanguage = Language2Util.getStrByLanguage(mDescLanguageJson)
        strByLanguage ?: return false
        PkCureTaskInfoSheet(
            context as Activity,
            locationOnScreen[1],
            strByLanguage
        ).showOption()
        return true
    }

    var onTimeDownFinishListener: (() -> Unit)? = null

    /**
     * time is in seconds. At 0 it shows "00:00" and drops to -1; the next tick then fires the
     * listener instead of rescheduling.
     */
    inner class ClickTimer(var time: Int) : Runnable {
        override fun run() {
            if (time > -1) {
                findViewById<FilletAutoResizeTextView?>(R.id.tv_time)?.text = setTime();
                postDelayed(this, 1000)
            } else {
                removeCallbacks(this)
                onTimeDownFinishListener?.invoke()
            }
            time--
        }

        fun setTime(): String {
            val m = time / 60
            val s = time % 60
            // Pads each part below 10 by hand: 75 gives "01:15" and 605 gives "10:05".
            if (m > 9)
                return if (s > 9) "$m:$s" else "$m:0$s"
            else
                return if (s > 9) "0$m:$s" else "0$m:0$s"
        }

    }


    var timeCountDownRunnable: ClickTimer? = null
    override fun setData(data: Any?) {
        // Cancels the previous timer so that two never tick into the same text view.
        timeCountDownRunnable?.apply { removeCallbacks(this) }
        // A Long is taken as the seconds to count; anything else falls back to 60.
        var time = if (data is Long) {
            data.toInt()
        } else {
            60
        }
        timeCountDownRunnable = ClickTimer(time)
        postDelayed(timeCountDownRunnable, 0)
    }

    override fun onDetachedFromWindow() {
        // Cancels and forgets the timer, so the listener cannot fire after detach.
        super.onDetachedFromWindow()
        timeCountDownRunnable?.apply {
            removeCallbacks(this)
            timeCountDownRunnable = null
        }
    }
}
