package com.global.live.ui.me.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.live.app.R
import com.global.live.ui.auth.AccountSecurityActivity
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Asks a user who has no password yet to set one: the button opens the account security screen,
 * where it is set.
 */
class MeSetPasswordSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_me_set_password

    init {
        findViewById<TextView>(R.id.tv_go).setOnClickListener {
            AccountSecurityActivity.open(mActivity)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
