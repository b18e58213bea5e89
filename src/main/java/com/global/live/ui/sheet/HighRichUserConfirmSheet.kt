package com.global.live.ui.sheet

import android.app.Activity
import android.widget.TextView
import com.global.live.app.R
import com.global.live.event.HighRichUserEvent
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Asked when the contact sheet of a high-value user is closed before a contact was left: index 0
 * (exit) closes the contact sheet for good, index 1 goes back to it. Only a button answers.
 */
class HighRichUserConfirmSheet(
    activity: Activity,
    val event: HighRichUserEvent,
    val closeSheetCallback: (Int) -> Unit
) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_high_rich_user_confirm

    init {
        setCancelable(false)
        findViewById<TextView>(R.id.tv_exit).setOnClickListener { answer(0) }
        findViewById<TextView>(R.id.tv_back).setOnClickListener { answer(1) }
    }

    private fun answer(index: Int) {
        dismiss()
        closeSheetCallback.invoke(index)
    }
}
