package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Holds the input box of a bar: getView inflates the given layout into it once and gives its
 * RtlEditText (one is made when the layout has none).
 */
class RtlEditTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var editText: RtlEditText? = null

    fun getView(layoutRes: Int): RtlEditText {
        editText?.let { return it }
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        val found = find(view)
        val input = if (found != null) {
            addView(view)
            found
        } else {
            RtlEditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        }
        editText = input
        return input
    }

    private fun find(view: View): RtlEditText? {
        if (view is RtlEditText) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
