/*
 * A non-cancelable centered confirmation sheet for stopping a broadcast. Cancel only dismisses it,
 * and close hands control to the closeRoom callback.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import com.global.base.utils.FastClickUtils
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

/*** 停播的提示
 *
 */
class CloseTurntableSheet(
    activity: Activity,
    var closeRoom: (() -> Unit)? = null
) : BaseCenterSheet(activity), View.OnClickListener {
    init {
        setCancelable(false)
        findViewById<FilletTextView>(R.id.tv_sheet_cancel).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_sheet_close).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_close_turntable
    }

    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            // Clicked views are matched by looking the buttons up again. The close branch does not
            // dismiss, so closing the sheet is left to closeRoom; with no callback set, that tap
            // does nothing.
            when (v) {
                findViewById<FilletTextView>(R.id.tv_sheet_cancel) -> {
                    dismiss()
                }
                findViewById<FilletTextView>(R.id.tv_sheet_close) -> {
                    closeRoom?.invoke()
                }
            }
        }
    }


}
