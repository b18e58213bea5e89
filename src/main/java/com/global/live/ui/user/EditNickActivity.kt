package com.global.live.ui.user

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.BaseActivity

/**
 * Edits the user name for the profile editor: opened with the current text; Save hands the new text back
 * as the "text" extra of the result and closes.
 */
class EditNickActivity : BaseActivity() {

    companion object {
        private const val KEY_TEXT = "text"

        fun open(activity: Activity, text: String?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, EditNickActivity::class.java).putExtra(KEY_TEXT, text), requestCode)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_edit_profile_text

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(com.global.resource.R.string.Username)
        val editText = findViewById<EditText>(R.id.et_text)
        editText.setText(intent.getStringExtra(KEY_TEXT))
        editText.setSingleLine(true)
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(KEY_TEXT, editText.text.toString()))
            finish()
        }
    }
}
