package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.global.base.json.live.DoubleTaskInfoJson

/**
 * The seats of a two-person room: the host and one guest, with the pair's task time under them.
 * When the time spent together reaches the task's interval, the show-anim callback plays once.
 */
class TwoMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr) {

    private var showAnim: (() -> Unit)? = null
    private var taskDone = false

    private val tvTask = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 12f
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    init {
        extraContainer.addView(tvTask)
    }

    override fun seatsPerRow(): Int = 2

    override fun initGod(mic_cnt: Int?) {
        super.initGod(1)
    }

    fun setShowAnim(showAnim: () -> Unit) {
        this.showAnim = showAnim
    }

    /** duration and task_interval are in seconds; the text shows minutes of the task. */
    fun setData(info: DoubleTaskInfoJson?) {
        val duration = info?.duration
        val interval = info?.task_interval
        if (duration == null || interval == null || interval <= 0) {
            tvTask.visibility = View.GONE
            return
        }
        tvTask.visibility = View.VISIBLE
        tvTask.text = "${minOf(duration, interval) / 60}/${interval / 60}"
        val done = duration >= interval
        if (done && !taskDone) showAnim?.invoke()
        taskDone = done
    }
}
