package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Paint
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.room.R
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown once after rush song is first opened in the room: the link to the rush song rules
 * (web_url_config.rush_song_rule_url) and a button to go on.
 */
class LiveRushUserAgreeSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_rush_user_agree

    init {
        findViewById<TextView>(R.id.tv_rule).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.rush_song_rule_url)
            }
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
