package com.global.live.ui.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.json.live.PkSongMsgJson
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The song PK's voting stage (stages 5 and 6): each side's total score of the pair now singing;
 * setScore updates it while it is open, and showVoteAnim pulses it when the user got a vote.
 */
class SongPkVoteSheet(activity: Activity, msg: PkSongMsgJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_song_pk_score

    init {
        findViewById<TextView>(R.id.tv_title).setText(R.string.song_pk_vote_title)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        setScore(msg)
    }

    fun setScore(msg: PkSongMsgJson?) {
        findViewById<TextView>(R.id.tv_blue_score).text = (msg?.current_pair?.blue_info?.total_score ?: 0L).toString()
        findViewById<TextView>(R.id.tv_red_score).text = (msg?.current_pair?.red_info?.total_score ?: 0L).toString()
    }

    /** The user ([mid]) got a vote: the sheet's card pulses once. */
    fun showVoteAnim(mid: Long?) {
        val card = mSheetDialog ?: return
        card.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).withEndAction {
            card.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }
}
