package com.global.live.ui.live.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.PkSongMsgJson

/**
 * A song PK stage overlay: the red side against the blue side, with their scores. It takes itself
 * out of its container after SHOW_MS.
 */
abstract class SongPkRoomStageView(context: Context) : FrameLayout(context) {

    private val tvRed = side(0xFFFF5C7C.toInt())
    private val tvVs = side(0xFFFFFFFF.toInt())
    private val tvBlue = side(0xFF4DA6FF.toInt())

    /** The word between the sides: VS when the pair starts, the score dash when the round ends. */
    abstract val middleText: String

    init {
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(tvRed)
            addView(tvVs)
            addView(tvBlue)
        }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, SHOW_MS)
    }

    private fun side(color: Int) = TextView(context).apply {
        setTextColor(color)
        textSize = 24f
        setPadding(24, 0, 24, 0)
    }

    fun setPkData(pair: PkSongMsgJson.PairJson?) {
        tvRed.text = (pair?.red_info?.total_score ?: 0L).toString()
        tvBlue.text = (pair?.blue_info?.total_score ?: 0L).toString()
        tvVs.text = middleText
    }

    companion object {
        const val SHOW_MS = 3000L
    }
}

/** Stage 2 of a song PK: the new pair goes on stage. */
class SongPkRoomStage2View(context: Context) : SongPkRoomStageView(context) {
    override val middleText: String get() = "VS"
}
