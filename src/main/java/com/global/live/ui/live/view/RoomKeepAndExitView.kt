/*
 * A full-screen dimmed overlay holding two round buttons, hidden until showKeepAndExit is called.
 * Every way of closing it goes through hideKeepAndExit, which hides the overlay and then calls
 * hide. The Keep and Exit buttons call onFloating or onExit after that.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.ext.dp

/**
 * The panel a back press opens in a room: "Keep" leaves the room running in the floating window,
 * "Exit" leaves it; a tap outside closes the panel.
 */
class RoomKeepAndExitView(context: Context) : FrameLayout(context) {

    var roomId: Long? = null
    var onFloating: (() -> Unit)? = null
    var onExit: (() -> Unit)? = null
    /** Told when the panel closes. */
    var hide: (() -> Unit)? = null

    private val tvKeep = button(R.string.Keep, "#FF3E7EE2")
    private val tvExit = button(R.string.Exit, "#FFFB3958")

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        visibility = GONE
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val size = 72.dp.toInt()
        row.addView(tvKeep, LinearLayout.LayoutParams(size, size).apply { marginEnd = 40.dp.toInt() })
        row.addView(tvExit, LinearLayout.LayoutParams(size, size))
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // An empty listener makes taps in the gaps of the button row stop here instead of reaching
        // the overlay's close listener.
        row.setOnClickListener { }
        setOnClickListener { hideKeepAndExit() }
        // The panel is hidden and hide is told before the choice runs, so the holder sees the
        // close first.
        tvKeep.setOnClickListener {
            hideKeepAndExit()
            onFloating?.invoke()
        }
        tvExit.setOnClickListener {
            hideKeepAndExit()
            onExit?.invoke()
        }
    }

    private fun button(textId: Int, color: String) = TextView(context).apply {
        setText(textId)
        setTextColor(Color.WHITE)
        textSize = 13f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(color))
        }
    }

    /** [showFloat] false leaves out "Keep" (the room cannot float). */
    fun showKeepAndExit(showFloat: Boolean = true) {
        // Keep is GONE rather than INVISIBLE, so Exit stays alone in the centered row.
        tvKeep.visibility = if (showFloat) VISIBLE else GONE
        visibility = VISIBLE
    }

    fun hideKeepAndExit() {
        // Calls hide even when the panel was already hidden.
        visibility = GONE
        hide?.invoke()
    }
}
