package com.global.live.ui.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.json.live.PkSongMsgJson
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The song PK's result (stage 7): both sides' total scores and the winner, the side with the
 * higher score; equal scores are a draw.
 */
class SongPkResultSheet(activity: Activity, msg: PkSongMsgJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_song_pk_score

    init {
        val blue = msg?.current_pair?.blue_info?.total_score ?: 0L
        val red = msg?.current_pair?.red_info?.total_score ?: 0L
        findViewById<TextView>(R.id.tv_title).setText(
            when {
                blue > red -> R.string.song_pk_result_blue_win
                red > blue -> R.string.song_pk_result_red_win
                else -> R.string.song_pk_result_draw
            }
        )
        findViewById<TextView>(R.id.tv_blue_score).text = blue.toString()
        findViewById<TextView>(R.id.tv_red_score).text = red.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
