/*
 * Centered sheet with a single confirm button that closes both the sheet and the activity passed
 * in.
 */
package com.global.live.widget

import android.app.Activity
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import kotlinx.android.synthetic.main.dialog_song_upload_success.view.*

class SongUploadSuccessSheet(val activity: Activity) : BaseCenterSheet(activity) {

    init {
        //确认
        dialog_confirm.setOnClickListener {
            dismiss()
            // The sheet is dismissed before the activity finishes.
            activity.finish()
        }
    }


    override fun getLayoutResId(): Int? {
        return R.layout.dialog_song_upload_success
    }
}
