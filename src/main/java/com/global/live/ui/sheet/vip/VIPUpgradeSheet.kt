package com.global.live.ui.sheet.vip

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.base.json.account.VIPUpgradeJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/** Tells the user that the user's VIP level went up (the me tab's upgrade popup): its picture, title and text. */
class VIPUpgradeSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_start_notice

    init {
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    fun setData(data: VIPUpgradeJson) {
        GlideLoader.loadImg(findViewById(R.id.iv_icon), data.icon)
        findViewById<TextView>(R.id.tv_title).text = data.title ?: context.getString(R.string.Congrats)
        findViewById<TextView>(R.id.tv_content).text = data.content
    }
}
