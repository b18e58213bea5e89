/*
 * Maps four views of the capture-share render layout to typed properties on Activity and Fragment.
 * Each public getter casts its receiver to AndroidExtensionsBase. It then runs the matching
 * private inline property, which asks findViewByIdCached for the id with the stated class.
 */
package kotlinx.android.synthetic.main.view_capture_share_render

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.global.base.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_capture: AppCompatImageView
        get() = findViewByIdCached(this, R.id.iv_capture, AppCompatImageView::class.java)
/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase. The
 * same holds for every Activity and Fragment getter in this file.
 */
val Activity.iv_capture: AppCompatImageView
        get() = (this as AndroidExtensionsBase).iv_capture

val Fragment.iv_capture: AppCompatImageView
        get() = (this as AndroidExtensionsBase).iv_capture

private inline val AndroidExtensionsBase.fl_bg: FrameLayout
        get() = findViewByIdCached(this, R.id.fl_bg, FrameLayout::class.java)
val Activity.fl_bg: FrameLayout
        get() = (this as AndroidExtensionsBase).fl_bg

val Fragment.fl_bg: FrameLayout
        get() = (this as AndroidExtensionsBase).fl_bg

private inline val AndroidExtensionsBase.tv_desc: AppCompatTextView
        get() = findViewByIdCached(this, R.id.tv_desc, AppCompatTextView::class.java)
val Activity.tv_desc: AppCompatTextView
        get() = (this as AndroidExtensionsBase).tv_desc

val Fragment.tv_desc: AppCompatTextView
        get() = (this as AndroidExtensionsBase).tv_desc

/**
 * The class passed here fixes the property's declared type. Changing the widget for this id in the
 * layout means changing both this argument and the property type.
 */
private inline val AndroidExtensionsBase.iv_qr_code: AppCompatImageView
        get() = findViewByIdCached(this, R.id.iv_qr_code, AppCompatImageView::class.java)
val Activity.iv_qr_code: AppCompatImageView
        get() = (this as AndroidExtensionsBase).iv_qr_code

val Fragment.iv_qr_code: AppCompatImageView
        get() = (this as AndroidExtensionsBase).iv_qr_code
