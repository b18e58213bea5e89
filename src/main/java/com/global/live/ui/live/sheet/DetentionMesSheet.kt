/*
 * Non-cancelable center dialog with a message and two buttons. setData can override their texts,
 * and taps are forwarded to the right and giveUp callbacks. Neither button dismisses the sheet, so
 * each callback decides whether it closes.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View

import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class DetentionMesSheet(
    activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    var right: (() -> Unit)? = null
    var giveUp: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_detention_mes
    }

    init {
        isCancelable = false
        findViewById<FilletTextView>(R.id.tv_give).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_right).setOnClickListener(this)
    }

    /**
     * Any argument left null keeps the text already in the layout, so callers can replace just the
     * message or just one button label.
     */
    fun setData(msg: String? = null, confirm: String? = null, cancel: String? = null) {
        if (msg != null) {
            findViewById<ProtoTextView>(R.id.tv_first_topup_content).text = msg
        }
        if (confirm != null) {
            findViewById<FilletTextView>(R.id.tv_right).text = confirm
        }
        if (cancel != null) {
            findViewById<FilletTextView>(R.id.tv_give).text = cancel
        }
    }

    override fun onClick(v: View?) {
        // Views are matched against the looked-up buttons; any other view falls through with no
        // action.
        when (v) {
            findViewById<FilletTextView>(R.id.tv_right) -> {
                right?.invoke()
            }
            findViewById<FilletTextView>(R.id.tv_give) -> {
                giveUp?.invoke()
            }
        }
    }
}
