/*
 * Asks for confirmation before closing the wheel, in a sheet that back press or outside taps
 * cannot cancel. Cancel dismisses it, while close only runs closeRoom and leaves the sheet open
 * unless the callback dismisses it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View

import com.global.base.utils.FastClickUtils
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class CloseWheelSheet(
    activity: Activity,
    var closeRoom: (() -> Unit)? = null) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.sheet_close_wheel
    }

    init {
        isCancelable = false
        findViewById<FilletTextView>(R.id.tv_sheet_cancel).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_sheet_close).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A click goes on only when isFastClick returns true; otherwise the tap is dropped.
        if (!FastClickUtils.isFastClick()) {
            return
        }
        if (v == findViewById<FilletTextView>(R.id.tv_sheet_cancel)) {
            dismiss()
        } else if (v == findViewById<FilletTextView>(R.id.tv_sheet_close)) {
            closeRoom?.invoke()
        }
    }
}
