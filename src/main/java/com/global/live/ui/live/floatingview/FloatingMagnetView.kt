/*
 * Follows a press from down to up: the down records where the finger and the view started, moves
 * beyond the touch slop turn it into a drag that places the view by the finger's travel, and the
 * release snaps a dragged view to a side edge or reports an undragged tap to magnetViewListener.
 */
package com.global.live.ui.live.floatingview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.live.utils.UIUtils
import kotlin.math.abs

/**
 * The bubble of the room the user is in while they use other screens: shows the room's cover,
 * follows the finger and snaps to the nearer side edge when let go; a tap is passed on.
 */
class FloatingMagnetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var magnetViewListener: MagnetViewListener? = null

    private val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Raw positions are screen based, so they stay steady while the view itself moves under the
     * finger.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCover(url: String?) {
        coverView.glideLoad(url)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // With a slop of 16 px, a 10 px wobble stays a tap; once set, dragging lasts until
                // the release.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    val parentView = parent as? View
                    // Keeps the bubble inside its parent vertically: with a parent 1000 px tall
                    // and a bubble 64 px tall, y stays in 0..936; x is not clamped.
                    val maxY = ((parentView?.height ?: 0) - height).coerceAtLeast(0).toFloat()
                    x = downX + dx
                    y = (downY + dy).coerceIn(0f, maxY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    moveToEdge()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    magnetViewListener?.onClick(this)
                }
                dragging = false
            }
        }
        return true
    }

    /** Snaps to the nearer side edge. */
    fun moveToEdge() {
        val parentWidth = (parent as? View)?.width ?: UIUtils.getScreenWidth()
        // Picks the side by the bubble's centre: with a parent 1080 px wide, a width of 64 and x
        // at 500, the centre is 532, under 540, so it slides to 0.
        val right = x + width / 2f > parentWidth / 2f
        animate().x(if (right) (parentWidth - width).coerceAtLeast(0).toFloat() else 0f)
            .setDuration(200).start()
    }
}
