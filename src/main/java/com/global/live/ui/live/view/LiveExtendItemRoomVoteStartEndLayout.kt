/*
 * Shows a room vote entry whose label counts down the time left as mm:ss and opens the vote sheet
 * when tapped. setData cancels any running countdown, then either calls onTimeDownFinishListener
 * at once or posts a self-rescheduling runnable that updates tvTime every second and calls the
 * listener at zero. The runnable is kept in a field so a later setData call or detaching from the
 * window can remove it.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.global.base.ext.getDp
import com.global.base.json.live.RoomVoteStartEndJson
import com.global.base.utils.ColorUtils
import com.global.live.room.R
import com.global.live.ui.sheet.ExpenseVoteSheet
import java.util.Locale

class LiveExtendItemRoomVoteStartEndLayout(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean?
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_room_vote_start_end) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null)

    val tvTime: TextView? = findViewById(R.id.tv_time)
    /**
     * Called when the countdown ends, or straight away when the end time is missing, non-positive
     * or already past.
     */
    var onTimeDownFinishListener: (() -> Unit)? = null
    private var timeCountDownRunnable: Runnable? = null

    init {
        tvTime?.let {
            val drawable = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#9226FE"))
                cornerRadius = getDp(13)
            }
            it.background = drawable
        }
        setOnClickListener {
            val activity = context as Activity
            ExpenseVoteSheet(activity).showOption()
        }
    }

    override fun setData(data: Any?) {
        // Cancel the previous countdown first so two runnables never tick against the same label.
        timeCountDownRunnable?.let {
            removeCallbacks(it)
        }
        if (data is RoomVoteStartEndJson) {
            // end_timestamp is read as Unix seconds, since it is compared with currentTimeMillis
            // divided by 1000; null counts as 0.
            var endTimestamp = data.end_timestamp ?: 0L
            if (endTimestamp <= 0) {
                onTimeDownFinishListener?.invoke()
            } else {
                // remaining seconds until the vote ends
                endTimestamp -= System.currentTimeMillis() / 1000
                if (endTimestamp > 0) {
                    timeCountDownRunnable = object : Runnable {
                        override fun run() {
                            // The label last shows 00:01; one second later this branch ends the
                            // loop without reposting and calls the listener.
                            if (endTimestamp <= 0) {
                                removeCallbacks(this)
                                onTimeDownFinishListener?.invoke()
                                return
                            }
                            // Example: 125 seconds left gives 2 and 5, shown as 02:05.
                            val minute = endTimestamp / 60
                            val second = endTimestamp % 60
                            tvTime?.let {
                                it.text = String.format(Locale.US, "%02d:%02d", minute, second)
                            }
                            endTimestamp--

                            postDelayed(this, 1000)
                        }
                    }
                    timeCountDownRunnable?.let { run -> post(run) }
                } else {
                    onTimeDownFinishListener?.invoke()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        timeCountDownRunnable?.let {
            removeCallbacks(it)
            timeCountDownRunnable = null
        }
        super.onDetachedFromWindow()
    }
}
