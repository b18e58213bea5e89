package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.ViewGroup
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The PK "send a gift" guide: a bubble next to the PK panel's send-gift button; any tap closes it.
 */
class PkSendGiftGuideSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_send_gift_guide

    init {
        setOnClickListener { dismiss() }
    }

    /** [marginEnd] from the screen's end edge, [marginTop] from its top. */
    fun setSendGiftGuideMargin(marginEnd: Int, marginTop: Int) {
        (mSheetDialog?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginEnd = marginEnd
            it.topMargin = marginTop
            mSheetDialog?.layoutParams = it
        }
    }
}
