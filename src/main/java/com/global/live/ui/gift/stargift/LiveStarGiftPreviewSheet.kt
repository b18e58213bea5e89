package com.global.live.ui.gift.stargift

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.json.JSONObject

/**
 * Step 1 of a star gift ("showStarGiftPreview"): the web page's gift, its picture ("icon") and
 * name ("name"), shown in the middle of the screen; Close dismisses it.
 */
class LiveStarGiftPreviewSheet(data: String?, activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_star_gift_preview

    init {
        val json = runCatching { JSONObject(data.orEmpty()) }.getOrNull()
        findViewById<ImageView>(R.id.iv_icon).glideLoad(json?.optString("icon"))
        findViewById<TextView>(R.id.tv_name).text = json?.optString("name")
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
