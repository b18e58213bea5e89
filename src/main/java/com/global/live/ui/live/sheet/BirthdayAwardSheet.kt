/*
 * Shows a centered award card with a title, description and image, each taken as given and
 * possibly null; OK only closes it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The room award pop-up (ROOM_AVARD_DIALOG): a title, the award's picture and its description.
 */
class BirthdayAwardSheet(activity: Activity, title: String?, desc: String?, imgUrl: String?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_award_card

    /**
     * Views are filled during construction, relying on the base sheet having inflated the layout
     * from getLayoutResId by then.
     */
    init {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<ImageView>(R.id.iv_icon).glideLoad(imgUrl)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
