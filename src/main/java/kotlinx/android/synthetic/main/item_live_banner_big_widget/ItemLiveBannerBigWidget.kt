/*
 * Exposes the FrameLayout with id fl_big_widget_container as a typed property on an Activity or a
 * Fragment. Each getter casts its host to AndroidExtensionsBase and passes it to
 * findViewByIdCached with the id and the FrameLayout class.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

/** View binding functions for view R.id.fl_big_widget_container. */
val Activity.fl_big_widget_container: FrameLayout get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.fl_big_widget_container, FrameLayout::class.java) }

/**
 * Throws ClassCastException when the Fragment itself does not implement AndroidExtensionsBase.
 */
val Fragment.fl_big_widget_container: FrameLayout get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.fl_big_widget_container, FrameLayout::class.java) }

private val AndroidExtensionsBase.fl_big_widget_container: FrameLayout get() = findViewByIdCached(this, R.id.fl_big_widget_container, FrameLayout::class.java)
