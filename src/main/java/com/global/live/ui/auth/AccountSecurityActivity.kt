package com.global.live.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.global.live.base.BaseActivity

/**
 * The account security screen that the main screen's Facebook rebind prompt and the settings row
 * open. Its rows are shown by no caller, so it shows its title.
 */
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
