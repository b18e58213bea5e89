/*
 * Exposes the sheet_capture_share_message views to Activity and Fragment receivers. Each public
 * getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with the
 * receiver, a com.global.base.R id and the expected class. Only hosts that implement
 * AndroidExtensionsBase can read these properties, because otherwise the cast throws
 * ClassCastException. The private AndroidExtensionsBase getters hold the same lookups, and only
 * code inside this file can see them.
 */
package kotlinx.android.synthetic.main.sheet_capture_share_message

import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.base.R
import com.global.live.base.refresh.BaseSmartRefreshLayout
import com.global.live.widget.EmptyView
import com.kanyun.kace.AndroidExtensionsBase

//kotlinx.android.synthetic.main.sheet_capture_share_message.SheetCaptureShareMessage kt
private val AndroidExtensionsBase.dim_view get() =  findViewByIdCached(this, R.id.dim_view, View::class.java)
/**
 * This property has the same name as the View property in the .view package. The caller's import
 * decides whether the lookup goes through the host or through a given View.
 */
inline val Activity.dim_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dim_view, View::class.java)
inline val Fragment.dim_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dim_view, View::class.java)
private val AndroidExtensionsBase.layout_sheet_dialog get() =  findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
inline val Activity.layout_sheet_dialog get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
inline val Fragment.layout_sheet_dialog get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
private val AndroidExtensionsBase.refresh_layout get() =  findViewByIdCached(this, R.id.refresh_layout, BaseSmartRefreshLayout::class.java)
/**
 * Typed as BaseSmartRefreshLayout, so callers need no cast of their own.
 */
inline val Activity.refresh_layout get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refresh_layout, BaseSmartRefreshLayout::class.java)
inline val Fragment.refresh_layout get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refresh_layout, BaseSmartRefreshLayout::class.java)
private val AndroidExtensionsBase.empty_view get() =  findViewByIdCached(this, R.id.empty_view, EmptyView::class.java)
inline val Activity.empty_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.empty_view, EmptyView::class.java)
inline val Fragment.empty_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.empty_view, EmptyView::class.java)
