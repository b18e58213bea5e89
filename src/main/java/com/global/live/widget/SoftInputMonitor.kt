package com.global.live.widget

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Tells its listeners when the soft keyboard of an activity opens or closes, and how high it is,
 * from the visible frame of the activity's window.
 */
class SoftInputMonitor private constructor(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onSoftInputVisibilityChanged(visible: Boolean, softInputHeight: Int, statusBarHeight: Int)
    }

    private val listeners = LinkedHashSet<Listener>()
    private var visible = false
    private var height = 0

    fun startMonitor(listener: Listener) {
        if (listeners.isEmpty()) activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        listeners.add(listener)
    }

    fun stopMonitor(listener: Listener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val decor = activity.window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val rootHeight = decor.rootView.height
        val softInputHeight = (rootHeight - frame.bottom).coerceAtLeast(0)
        // Below a sixth of the screen the gap is the navigation bar, not a keyboard.
        val nowVisible = softInputHeight > rootHeight / 6
        if (nowVisible != visible || (nowVisible && softInputHeight != height)) {
            visible = nowVisible
            height = softInputHeight
            listeners.toList().forEach { it.onSoftInputVisibilityChanged(nowVisible, if (nowVisible) softInputHeight else 0, frame.top) }
        }
    }

    companion object {
        private val monitors = WeakHashMap<Activity, WeakReference<SoftInputMonitor>>()

        @JvmStatic
        fun from(activity: Activity): SoftInputMonitor =
            monitors[activity]?.get() ?: SoftInputMonitor(activity).also { monitors[activity] = WeakReference(it) }
    }
}
