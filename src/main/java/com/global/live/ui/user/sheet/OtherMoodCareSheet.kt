package com.global.live.ui.user.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown when someone taps another user's mood (state) on that user's page: the user's name, the
 * mood's picture and name. The close button or a tap outside closes it.
 */
class OtherMoodCareSheet(activity: Activity, val memberJson: MemberJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_other_mood_care

    init {
        findViewById<TextView>(R.id.tv_nick).text = memberJson?.name
        GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_mood), memberJson?.feeling?.gif)
        findViewById<TextView>(R.id.tv_name).text = memberJson?.feeling?.name
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
