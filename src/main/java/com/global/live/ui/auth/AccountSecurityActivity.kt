// Account security screen stand-in (opened from settings and the main screen's rebind prompt): its page would
// manage the accounts of the sign-in services, which are not rebuilt, so it shows only its title.
package com.global.live.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.global.live.base.BaseActivity

class AccountSecurityActivity : BaseActivity() {

    override fun getActivityContentView(): View = TextView(this).apply {
        setText(com.global.resource.R.string.Account_security)
        gravity = Gravity.CENTER_HORIZONTAL
        textSize = 18f
        setPadding(0, 48, 0, 0)
    }

    override fun initView() {
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))
        }
    }
}
