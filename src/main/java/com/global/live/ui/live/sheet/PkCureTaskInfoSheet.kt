package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The PK task description (medical box, first blood, ...) in a bubble whose top is at [y] on the
 * screen, usually the tapped item's; a tap anywhere closes it.
 */
class PkCureTaskInfoSheet(activity: Activity, y: Int, text: String) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_cure_task_info

    init {
        findViewById<TextView>(R.id.tv_content).text = text
        (mSheetDialog?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = y.coerceAtLeast(0)
        setOnClickListener { if (isCancelable) dismiss() }
        mSheetDialog?.setOnClickListener { dismiss() }
    }

    /** Shows it; with [touchOutSideCancel] false only a tap on the bubble closes it. */
    fun showInOption(touchOutSideCancel: Boolean): Boolean {
        isCancelable = touchOutSideCancel
        return showInOption()
    }
}
