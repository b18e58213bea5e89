package com.global.live.ui.mediabrowse.dragzoom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a browsed picture. transformIn grows it from its thumbnail's place on screen (setThumbRect,
 * in screen pixels) to the full view; transformOut shrinks it back. With drag enabled, pulling it
 * down shrinks it and fades the background; let go past a quarter of the height, it transforms out,
 * else it springs back. The listener hears STATE_IN_END and STATE_OUT_END.
 */
class DragZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnTransformListener {
        fun onTransform(state: Int)
    }

    private var thumbRect: Rect? = null
    private var dragEnable = false
    private var ratio = 0f
    private var listener: OnTransformListener? = null
    /** The view whose background fades while dragging (the page's root). */
    var backgroundView: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    fun setThumbRect(rect: Rect?) {
        thumbRect = rect
    }

    fun setDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    /** Width over height of the picture, so the thumbnail place maps onto the shown picture. */
    fun setWidthAndHeightRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setOnTransformListener(listener: OnTransformListener?) {
        this.listener = listener
    }

    fun transformIn() {
        val from = thumbValues()
        if (from == null) {
            listener?.onTransform(STATE_IN_END)
            return
        }
        animateTo(from, floatArrayOf(1f, 0f, 0f), 1f, STATE_IN_END, fromAlpha = 0f)
    }

    fun transformOut() {
        val to = thumbValues()
        if (to == null) {
            listener?.onTransform(STATE_OUT_END)
            return
        }
        animateTo(floatArrayOf(scaleX, translationX, translationY), to, 0f, STATE_OUT_END, fromAlpha = backgroundView?.background?.alpha?.div(255f) ?: 1f)
    }

    /** Scale and translation that put the shown picture over the thumbnail, or null without one. */
    private fun thumbValues(): FloatArray? {
        val rect = thumbRect ?: return null
        if (width == 0 || height == 0) return null
        val location = IntArray(2)
        getLocationOnScreen(location)
        var shownW = width.toFloat()
        var shownH = height.toFloat()
        if (ratio > 0f) {
            if (shownW / shownH > ratio) shownW = shownH * ratio else shownH = shownW / ratio
        }
        val scale = rect.width() / shownW
        // With pivot at the centre, the shown picture's centre moves to the thumbnail's centre.
        val tx = rect.exactCenterX() - location[0] - width / 2f
        val ty = rect.exactCenterY() - location[1] - height / 2f
        return floatArrayOf(scale, tx, ty)
    }

    private fun animateTo(from: FloatArray, to: FloatArray, toAlpha: Float, endState: Int, fromAlpha: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val f = it.animatedValue as Float
                apply(from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f, from[2] + (to[2] - from[2]) * f)
                setBackgroundAlpha(fromAlpha + (toAlpha - fromAlpha) * f)
                if (f == 1f) listener?.onTransform(endState)
            }
            start()
        }
    }

    private fun apply(scale: Float, tx: Float, ty: Float) {
        scaleX = scale
        scaleY = scale
        translationX = tx
        translationY = ty
    }

    private fun setBackgroundAlpha(alpha: Float) {
        backgroundView?.background?.mutate()?.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnable || ev.pointerCount > 1) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                if (dy > touchSlop && dy > abs(ev.rawX - downX)) {
                    dragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.rawY - downY).coerceAtLeast(0f)
                val progress = (dy / height.coerceAtLeast(1)).coerceIn(0f, 1f)
                apply(1f - progress / 2, event.rawX - downX, dy)
                setBackgroundAlpha(1f - progress)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (translationY > height / 4f) {
                    transformOut()
                } else {
                    animateTo(floatArrayOf(scaleX, translationX, translationY), floatArrayOf(1f, 0f, 0f), 1f, STATE_DRAG_BACK, backgroundView?.background?.alpha?.div(255f) ?: 1f)
                }
            }
        }
        return true
    }

    companion object {
        const val STATE_IN_END = 1
        const val STATE_OUT_END = 2
        const val STATE_DRAG_BACK = 3
    }
}
