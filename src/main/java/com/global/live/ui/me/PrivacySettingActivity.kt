/*
 * The screen has no logic beyond two taps on its layout: back closes it, and the blocked-list row
 * opens the blocked members' screen.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.live.base.BaseActivity
import com.global.resource.R

/** The privacy settings (from Settings and the privacy link): the blocked members' list. */
class PrivacySettingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, PrivacySettingActivity::class.java))
        }
    }

    /**
     * The layout comes from the shared resource module's R, not the app's.
     */
    override fun getLayoutResId(): Int = R.layout.activity_privacy_setting

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_blocked_list).setOnClickListener { BlackListActivity.open(this) }
    }
}
