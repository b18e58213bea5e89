package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * One item of [LiveExtendFunctionLayout]: inflates its layout into itself and takes the data the
 * row hands on for its key.
 */
abstract class LiveExtendItemLayout(
    context: Context,
    attrs: AttributeSet?,
    val itemData: LiveExtendFunctionLayout.ExtendBean?,
    layoutResId: Int
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(layoutResId, this, true)
    }

    open fun setData(data: Any?) {
    }
}
