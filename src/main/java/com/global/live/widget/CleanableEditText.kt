/*
 * Edit text that shows a clear icon in its end compound-drawable slot only while it has focus and
 * holds text; the text watcher and focus changes both call updateClear, and a touch released over
 * that icon empties the text, which fires the watcher again and hides the icon.
 */
package com.global.live.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * Edit text with a clear button at its end while it holds text and has the focus; tapping the
 * button empties it.
 */
open class CleanableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Sized to a 20dp square here because compound drawables set with setCompoundDrawablesRelative
     * are drawn at their own bounds.
     */
    private val clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        val size = (20 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClear()
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClear()
    }

    private fun updateClear() {
        val show = hasFocus() && !text.isNullOrEmpty()
        // Slots 0, 1 and 3 (start, top, bottom) are passed back unchanged, so only the end slot
        // changes.
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearDrawable else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = compoundDrawablesRelative[2]
        if (end != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // In RTL the end slot sits at the left edge; e.g. in LTR with width 300, paddingRight
            // 10 and a 20px icon, a release at x ≥ 270 clears.
            val hit = if (rtl) event.x <= paddingLeft + end.bounds.width() else event.x >= width - paddingRight - end.bounds.width()
            if (hit) {
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
