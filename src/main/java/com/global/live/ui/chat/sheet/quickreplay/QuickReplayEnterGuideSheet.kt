package com.global.live.ui.chat.sheet.quickreplay

import android.app.Activity
import android.view.View
import com.global.live.app.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The one-time guide to the chat's quick replies: a dimmed screen with a label just above the
 * quick-reply entrance (anchor); a tap anywhere closes it.
 */
class QuickReplayEnterGuideSheet(activity: Activity, private val anchor: View) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int? = R.layout.sheet_quick_reply_guide

    init {
        setOnClickListener { dismiss() }
        post {
            val label = findViewById<View>(R.id.layout_sheet_dialog)
            val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
            val selfAt = IntArray(2).also { getLocationInWindow(it) }
            label.x = (anchorAt[0] - selfAt[0]).toFloat()
            label.y = (anchorAt[1] - selfAt[1] - label.height).toFloat().coerceAtLeast(0f)
        }
    }
}
