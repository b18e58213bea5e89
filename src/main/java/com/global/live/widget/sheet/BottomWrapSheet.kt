package com.global.live.widget.sheet

import android.content.Context
import android.view.LayoutInflater

/** A bottom sheet whose panel wraps a layout of its own (LiveGiftSheet). */
open class BottomWrapSheet(context: Context) : ZYBottomSheet(context) {

    fun setContentView(layoutResId: Int) {
        setContentView(LayoutInflater.from(context).inflate(layoutResId, sheetView, false))
    }

    /** The colour of the layer behind the panel; 0 leaves what is beneath clear. */
    fun setDimColor(color: Int) {
        dimView.setBackgroundColor(color)
    }
}
