package com.global.live.ui.live.mic.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.KtvScoreSettleJson
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown in a KTV room when a song's scoring settles (push 2033): the singer's avatar and name, the
 * song, the score and the text. It closes itself after [SHOW_MS].
 */
class KtvScoringSettleSheet(activity: Activity, val data: KtvScoreSettleJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_ktv_scoring_settle

    init {
        findViewById<ImageView>(R.id.iv_avatar).glideLoad(data?.avatar)
        findViewById<TextView>(R.id.tv_name).text = data?.name
        findViewById<TextView>(R.id.tv_song_name).text = data?.song_name
        findViewById<TextView>(R.id.tv_score).text =
            data?.score?.let { activity.getString(R.string.ktv_settle_score, it) }
        findViewById<TextView>(R.id.tv_text).text = data?.text
        postDelayed({ if (isAdded) dismiss() }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 3000L
    }
}
