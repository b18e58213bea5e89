/*
 * Passes each touch event it receives to an optional callback, then runs the normal FrameLayout
 * handling and returns its result.
 */
package com.global.live.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CardFrameLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    var touchEvent: ((event: MotionEvent?) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The callback sees the event first but cannot consume it or change the return value.
        touchEvent?.invoke(event)
        return super.onTouchEvent(event)
    }
}
