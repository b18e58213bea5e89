package com.global.live.ui.user.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.json.account.ProfileGuideJson
import com.global.live.app.R
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown on the user's own page when the server asks for it (profile_guide.show): invites the
 * user to complete the profile; the button opens the profile editor with [from].
 */
class ProfileGuideSheet(activity: Activity, val guide: ProfileGuideJson?, val from: String?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_profile_guide

    init {
        findViewById<TextView>(R.id.tv_go).setOnClickListener {
            EditInfoActivity_V2.open(activity, from)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
