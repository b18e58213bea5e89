package com.global.live.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/**
 * A dialog on a see-through window that fades and grows in and out (the platform dialog
 * animation), for pop-ups that draw their own card.
 */
open class AnimDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(android.R.style.Animation_Dialog)
    }
}
