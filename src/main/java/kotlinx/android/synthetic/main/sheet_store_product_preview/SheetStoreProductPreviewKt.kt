/*
 * Exposes the store product preview sheet's children as extension properties on Activity and
 * Fragment, plus private versions on AndroidExtensionsBase. Each public getter casts its receiver
 * to AndroidExtensionsBase. It then calls findViewByIdCached with that object as both the receiver
 * and the first argument, along with an id from the app module's R class and the expected widget
 * class. The host Activity or Fragment must therefore implement AndroidExtensionsBase, and its
 * view hierarchy must contain these ids whenever a property is read.
 */
package kotlinx.android.synthetic.main.sheet_store_product_preview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.ui.store.preview.StoreProductPreviewCustomView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * With an AndroidExtensionsBase receiver, the getter passes the receiver itself as the lookup
 * owner, so no cast is needed; being private, it is visible only inside this file.
 */
private val AndroidExtensionsBase.dim_view: View
	get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * Reading this property on an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException at the cast below, before any lookup happens.
 */
val Activity.dim_view: View
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
	}

/**
 * This follows the same path as the Activity getter: the Fragment is cast once and then passed
 * twice, as the receiver and as the first argument.
 */
val Fragment.dim_view: View
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
	}

/**
 * Here the id is typed as ConstraintLayout, whereas the sound manager sheet treats the same id
 * name as a FilletLinearLayout; each file resolves the id from its own imported R class, room in
 * one case and app in the other.
 */
private val AndroidExtensionsBase.layout_sheet_dialog: ConstraintLayout
	get() = findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

val Activity.layout_sheet_dialog: ConstraintLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
	}

val Fragment.layout_sheet_dialog: ConstraintLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
	}

private val AndroidExtensionsBase.fl_container: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_container, FrameLayout::class.java)

val Activity.fl_container: FrameLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.fl_container, FrameLayout::class.java)
	}

val Fragment.fl_container: FrameLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.fl_container, FrameLayout::class.java)
	}

private val AndroidExtensionsBase.tv_title: AppCompatTextView
	get() = findViewByIdCached(this, R.id.tv_title, AppCompatTextView::class.java)

val Activity.tv_title: AppCompatTextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.tv_title, AppCompatTextView::class.java)
	}

val Fragment.tv_title: AppCompatTextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.tv_title, AppCompatTextView::class.java)
	}

private val AndroidExtensionsBase.tv_content: AppCompatTextView
	get() = findViewByIdCached(this, R.id.tv_content, AppCompatTextView::class.java)

val Activity.tv_content: AppCompatTextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.tv_content, AppCompatTextView::class.java)
	}

val Fragment.tv_content: AppCompatTextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.tv_content, AppCompatTextView::class.java)
	}

/**
 * The class argument names the store preview widget, so the sheet's custom_view must be a
 * StoreProductPreviewCustomView for the returned value to match the declared type.
 */
private val AndroidExtensionsBase.custom_view: StoreProductPreviewCustomView
	get() = findViewByIdCached(this, R.id.custom_view, StoreProductPreviewCustomView::class.java)

val Activity.custom_view: StoreProductPreviewCustomView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.custom_view, StoreProductPreviewCustomView::class.java)
	}

val Fragment.custom_view: StoreProductPreviewCustomView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.custom_view, StoreProductPreviewCustomView::class.java)
	}

private val AndroidExtensionsBase.iv_close: AppCompatImageView
	get() = findViewByIdCached(this, R.id.iv_close, AppCompatImageView::class.java)

val Activity.iv_close: AppCompatImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.iv_close, AppCompatImageView::class.java)
	}

val Fragment.iv_close: AppCompatImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.iv_close, AppCompatImageView::class.java)
	}
