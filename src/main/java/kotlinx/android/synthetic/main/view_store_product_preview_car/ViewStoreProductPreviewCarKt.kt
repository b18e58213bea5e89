/*
 * Lets an Activity or Fragment reach the iv_bg and live_enter_view children by resource ID through
 * the cached lookup of AndroidExtensionsBase. Each public getter casts its receiver to that type,
 * then passes it both as the receiver and as the first argument of findViewByIdCached, so the host
 * class must implement AndroidExtensionsBase. The private variants on AndroidExtensionsBase make
 * the same call without a cast.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_car

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.ui.live.view.LiveEnterView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_bg: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

public val Activity.iv_bg: AppCompatImageView
    get() {
        // The as cast throws ClassCastException when this Activity does not implement
        // AndroidExtensionsBase, before any lookup runs.
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java)
    }


public val Fragment.iv_bg: AppCompatImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java)
    }


private val AndroidExtensionsBase.live_enter_view: LiveEnterView
    get() = findViewByIdCached(this, R.id.live_enter_view, LiveEnterView::class.java)

public val Activity.live_enter_view: LiveEnterView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.live_enter_view, LiveEnterView::class.java)
    }


public val Fragment.live_enter_view: LiveEnterView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.live_enter_view, LiveEnterView::class.java)
    }
