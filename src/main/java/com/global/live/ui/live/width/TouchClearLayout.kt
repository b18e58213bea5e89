package com.global.live.ui.live.width

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.live.ui.live.RoomInstance
import kotlin.math.abs

/**
 * The room's clear-screen layer: the views in [viewList] slide out of sight together with a
 * horizontal swipe (towards the end edge) or a tap on [iv_clear_screes], and come back with the
 * opposite swipe or another tap.
 */
class TouchClearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The views that are cleared and shown again together. */
    val viewList = ArrayList<View>()

    /** The button that shows while the screen is cleared; a tap on it shows the views again. */
    var iv_clear_screes: ImageView? = null

    var isClear = false
        private set

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    fun setOnClick() {
        iv_clear_screes?.setOnClickListener {
            if (isClear) show() else animClear()
        }
    }

    /** Slides every view in [viewList] out towards the end edge and hides it. */
    fun animClear() {
        if (isClear) return
        isClear = true
        RoomInstance.getInstance().isRoomClear = true
        val distance = (if (layoutDirection == LAYOUT_DIRECTION_RTL) -width else width).toFloat()
        viewList.forEach { view ->
            view.animate().translationX(distance).alpha(0f).setDuration(ANIM_DURATION)
                .withEndAction { if (isClear) view.visibility = INVISIBLE }.start()
        }
        iv_clear_screes?.visibility = VISIBLE
    }

    /** Brings every view in [viewList] back. */
    fun show() {
        if (!isClear) return
        isClear = false
        RoomInstance.getInstance().isRoomClear = false
        viewList.forEach { view ->
            if (view.visibility == INVISIBLE) view.visibility = VISIBLE
            view.animate().translationX(0f).alpha(1f).setDuration(ANIM_DURATION).start()
        }
        iv_clear_screes?.visibility = GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Only a clearly horizontal move is taken from the children.
                if (abs(dx) > touchSlop * 3 && abs(dx) > abs(dy) * 2) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDragging) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isDragging = false
            var dx = event.x - downX
            if (layoutDirection == LAYOUT_DIRECTION_RTL) dx = -dx
            if (dx > 0) animClear() else show()
        }
        return true
    }

    companion object {
        private const val ANIM_DURATION = 300L
    }
}
