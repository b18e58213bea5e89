package com.global.live.widget.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel that slides up from the bottom of an activity's content over a dim layer, and back down
 * on dismiss: a tap on the dim layer, or a drag down when isEnableDrag is set.
 */
open class ZYBottomSheet(context: Context) : FrameLayout(context) {
    /** A drag down that passes a third of the panel dismisses it. */
    var isEnableDrag = true

    /** The panel's highest height in px; 0 lets the content decide. */
    var maxHeight = 0
        set(value) {
            field = value
            sheetView.requestLayout()
        }

    var isShow = false
        private set
    var isDismiss = false
        private set

    var contentView: View? = null
        private set

    protected val dimView = View(context)
    protected val sheetView: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var spec = heightMeasureSpec
            if (maxHeight > 0) {
                spec = MeasureSpec.makeMeasureSpec(
                    if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) maxHeight
                    else minOf(maxHeight, MeasureSpec.getSize(spec)),
                    MeasureSpec.AT_MOST
                )
            }
            super.onMeasure(widthMeasureSpec, spec)
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    init {
        dimView.setBackgroundColor(0x80000000.toInt())
        dimView.setOnClickListener { dismiss() }
        addView(dimView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        sheetView.isClickable = true
        addView(sheetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    open fun setContentView(view: View) {
        sheetView.removeAllViews()
        contentView = view
        sheetView.addView(view, view.layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Before the panel slides in. */
    open fun onSheetCreate() {}

    /** The panel is fully in. */
    open fun onSheetShow() {}

    /** The panel is out and removed. */
    open fun onSheetDismiss() {}

    /** Puts the sheet over the activity's content (unless it is already placed) and slides it in. */
    open fun show() {
        if (isShow) return
        if (parent == null) {
            val activity = findActivity(context) ?: return
            activity.findViewById<ViewGroup>(android.R.id.content)
                .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        isShow = true
        isDismiss = false
        onSheetCreate()
        dimView.alpha = 0f
        dimView.animate().alpha(1f).setDuration(ANIM_DURATION).start()
        sheetView.visibility = INVISIBLE
        sheetView.post {
            sheetView.translationY = sheetView.height.toFloat()
            sheetView.visibility = VISIBLE
            sheetView.animate().translationY(0f).setDuration(ANIM_DURATION)
                .withEndAction { onSheetShow() }.start()
        }
    }

    open fun dismiss() {
        if (!isShow || isDismiss) return
        isDismiss = true
        dimView.animate().alpha(0f).setDuration(ANIM_DURATION).start()
        sheetView.animate().translationY(sheetView.height.toFloat()).setDuration(ANIM_DURATION)
            .withEndAction {
                (parent as? ViewGroup)?.removeView(this)
                isShow = false
                onSheetDismiss()
            }.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnableDrag || isDismiss) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.rawY - downY > touchSlop && ev.y >= sheetView.top) {
                dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> sheetView.translationY = (event.rawY - downY).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (sheetView.translationY > sheetView.height / 3f) {
                    dismiss()
                } else {
                    sheetView.animate().translationY(0f).setDuration(ANIM_DURATION).start()
                }
            }
        }
        return true
    }

    companion object {
        private const val ANIM_DURATION = 200L

        /** The sheet with this id over the activity's content, or null. */
        @JvmStatic
        fun getSheet(activity: Activity, id: Int): ZYBottomSheet? =
            activity.findViewById<View>(id) as? ZYBottomSheet

        private fun findActivity(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
