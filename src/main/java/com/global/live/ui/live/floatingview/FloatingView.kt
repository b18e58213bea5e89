package com.global.live.ui.live.floatingview

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.UIUtils
import com.solvevio.common.base.BaseApplication
import java.lang.ref.WeakReference

/**
 * Holds the one bubble of the joined room that shows over the app's screens once the room screen
 * is left: add makes it, each screen attaches it while it shows, remove takes it away.
 */
class FloatingView private constructor() {

    companion object {
        private val instance by lazy { FloatingView() }

        @JvmStatic
        fun get(): FloatingView = instance
    }

    private var magnetView: FloatingMagnetView? = null
    private var containerRef: WeakReference<FrameLayout>? = null
    private var listener: MagnetViewListener? = null

    /** Whether the bubble exists. */
    val isShowing: Boolean
        get() = magnetView != null

    /** Makes the bubble for the joined room; attach shows it on a screen. */
    fun add(): FloatingView {
        val view = magnetView ?: FloatingMagnetView(BaseApplication.getAppContext()).also {
            it.layoutParams = FrameLayout.LayoutParams(
                UIUtils.dpToPx(64f), UIUtils.dpToPx(64f), Gravity.TOP or Gravity.END
            ).apply { topMargin = UIUtils.dpToPx(120f) }
            magnetView = it
        }
        view.magnetViewListener = listener
        view.setCover(RoomInstance.getInstance().roomJson?.cover)
        return this
    }

    /** Takes the bubble away; with notify the listener hears of it. */
    fun remove(notify: Boolean): FloatingView {
        val view = magnetView ?: return this
        (view.parent as? ViewGroup)?.removeView(view)
        magnetView = null
        containerRef = null
        if (notify) listener?.onRemove(view)
        return this
    }

    fun attach(activity: Activity): FloatingView {
        val container = activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
            ?: return this
        val view = magnetView ?: return this
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
        containerRef = WeakReference(container)
        return this
    }

    fun detach(activity: Activity): FloatingView {
        val container = activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
        val view = magnetView
        if (view != null && container != null && view.parent === container) {
            container.removeView(view)
        }
        if (containerRef?.get() === container) containerRef = null
        return this
    }

    fun listener(magnetViewListener: MagnetViewListener?): FloatingView {
        listener = magnetViewListener
        magnetView?.magnetViewListener = magnetViewListener
        return this
    }
}
