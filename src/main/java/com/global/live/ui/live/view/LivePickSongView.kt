package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.json.live.SongPickPickJson
import java.util.LinkedList

/**
 * The KTV room's "song picked" pops, centred on the room: each pick waits its turn and plays one
 * grow-and-fade animation. checkQueue starts the next one when none is playing.
 */
class LivePickSongView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val queue = LinkedList<SongPickPickJson>()
    private var isPlaying = false

    private val tvPick = TextView(context).apply {
        text = "♪"
        textSize = 48f
        setTextColor(0xFFFFDD73.toInt())
        alpha = 0f
    }

    init {
        addView(tvPick, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun addPickAnimation(json: SongPickPickJson) {
        queue.add(json)
        checkQueue()
    }

    fun checkQueue() {
        if (isPlaying || !isAttachedToWindow) return
        queue.poll() ?: return
        isPlaying = true
        tvPick.scaleX = 0.5f
        tvPick.scaleY = 0.5f
        tvPick.alpha = 1f
        tvPick.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(1200).withEndAction {
            isPlaying = false
            checkQueue()
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tvPick.animate().cancel()
        isPlaying = false
    }
}
