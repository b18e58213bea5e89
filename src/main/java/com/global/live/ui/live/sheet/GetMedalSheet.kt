package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.json.account.MedalJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * Tells the user a medal was obtained: the medal's icon under the Medal title. [from] tells where
 * it shows (1 the room, 2 the me tab).
 */
class GetMedalSheet(activity: Activity, medalJson: MedalJson, val from: Int) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_start_notice

    init {
        GlideLoader.loadImg(findViewById(R.id.iv_icon), medalJson.icon)
        findViewById<TextView>(R.id.tv_title).setText(R.string.Medal)
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
