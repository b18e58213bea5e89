/*
 * Shrinks the PAG view to 90% over 100 ms while a finger is down and scales it back on release,
 * then passes every event on to the superclass's touch handling.
 */
package com.global.live.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import org.libpag.PAGView

/**
 * The birthday room's like button: a looping PAG animation that shrinks a little while pressed.
 */
class BirthdayLikeDwonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PAGView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
            // Cancel restores the size too, so a gesture taken over by a parent doesn't leave the
            // view shrunk.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        return super.onTouchEvent(event)
    }
}
