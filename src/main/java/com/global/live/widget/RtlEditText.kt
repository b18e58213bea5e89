/*
 * Edit text that aligns its text to the view's start edge, so right-to-left layouts align right,
 * and offers two hooks: a listener told of every selection change, and extra pixels added below
 * the focused rect.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet

open class RtlEditText : ProtoEditTextView {

    var onSelectionChangeListener: OnSelectionChangeListener? = null

    var focusedRectExtraBottom = 0

    constructor(context: Context) : super(context) {
        initRtlEditText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRtlEditText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initRtlEditText()
    }

    private fun initRtlEditText() {
        setTextAlignment(TEXT_ALIGNMENT_VIEW_START)
        // This method exists only from API 35, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 35) {
            setLocalePreferredLineHeightForMinimumUsed(false)
        }
    }

    override fun getFocusedRect(r: Rect) {
        super.getFocusedRect(r)
        // Example: with 24, a focused rect ending at 100 now ends at 124; the default 0 changes
        // nothing.
        r.bottom += focusedRectExtraBottom
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangeListener?.onSelectionChange(selStart, selEnd)
    }

    interface OnSelectionChangeListener {
        fun onSelectionChange(selStart: Int, selEnd: Int)
    }
}
