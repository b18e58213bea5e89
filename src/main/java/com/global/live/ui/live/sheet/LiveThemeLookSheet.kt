package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * A room theme (background) seen full screen, with the room's sample picture over it so the room
 * shows as it would look; a tap closes it.
 */
class LiveThemeLookSheet(activity: Activity, bgCover: BgCoverJson, sample: String?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_theme_look

    init {
        findViewById<ImageView>(R.id.iv_bg).glideLoad(bgCover.static_bg_cover ?: bgCover.bg_cover ?: bgCover.thumb)
        findViewById<ImageView>(R.id.iv_sample).glideLoad(sample)
        findViewById<TextView>(R.id.tv_title).text = bgCover.title
        setOnClickListener { dismiss() }
    }
}
