package com.global.live.ui.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.global.live.base.BaseActivity

/**
 * The host's greeting settings, which a web page opens ("show_greeting_set_view"). No caller
 * shows its rows or names an API for them, so it shows its title.
 */
class AnchorSayHiSettingActivity : BaseActivity() {

    override fun getActivityContentView(): View = TextView(this).apply {
        setText(com.global.resource.R.string.say_hi_message)
        gravity = Gravity.CENTER_HORIZONTAL
        textSize = 18f
        setPadding(0, 48, 0, 0)
    }

    override fun initView() {
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, AnchorSayHiSettingActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
