package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.global.base.utils.LiveLogUtils
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.widget.AppSwitch
import java.util.Locale

/**
 * The test screen: switches for the debug mode and the room-message log, and the entries to the
 * log lists, the received pushes and the translation check.
 */
class TestActivity : BaseActivity(), View.OnClickListener {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_test1

    override fun initView() {
        bindSwitch(R.id.switch_debug, LiveLogUtils.isSwitchDebug) { LiveLogUtils.isSwitchDebug = it }
        bindSwitch(R.id.switch_live_connection, LiveLogUtils.isLiveLogSave) { LiveLogUtils.isLiveLogSave = it }
        findViewById<View>(R.id.tv_live_connection)?.setOnClickListener(this)
        findViewById<View>(R.id.menu_push_log)?.setOnClickListener(this)
        findViewById<View>(R.id.tv_language)?.setOnClickListener(this)
    }

    /** Shows [value] on the switch and hands the user's changes to [onChange]. */
    private fun bindSwitch(id: Int, value: Boolean, onChange: (Boolean) -> Unit) {
        val switch = findViewById<AppSwitch>(id) ?: return
        switch.isChecked = value
        switch.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
            if (button.isPressed) {
                onChange(checked)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_live_connection -> LiveLogActivity.open(this)
            R.id.menu_push_log -> PushLogActivity.open(this)
            R.id.tv_language -> TestLanguageActivity.open(this, Locale.getDefault().language)
        }
    }
}
