/*
 * Exposes the ll_error, iv_empty_no_net, tv_error and tv_refresh views of the layout_empty_error
 * layout as typed properties on Activity and Fragment. Every public getter casts its receiver to
 * AndroidExtensionsBase, so a receiver without that interface throws ClassCastException. It then
 * runs the private inline getter that hands the id and class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_empty_error

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.global.base.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_error: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_error, LinearLayout::class.java)

public val Activity.ll_error: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_error


public val Fragment.ll_error: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_error

private inline val AndroidExtensionsBase.iv_empty_no_net: ImageView
	get() = findViewByIdCached(this, R.id.iv_empty_no_net, ImageView::class.java)

public val Activity.iv_empty_no_net: ImageView
	get() = (this as AndroidExtensionsBase).iv_empty_no_net


public val Fragment.iv_empty_no_net: ImageView
	get() = (this as AndroidExtensionsBase).iv_empty_no_net

private inline val AndroidExtensionsBase.tv_error: TextView
	get() = findViewByIdCached(this, R.id.tv_error, TextView::class.java)

public val Activity.tv_error: TextView
	get() = (this as AndroidExtensionsBase).tv_error


public val Fragment.tv_error: TextView
	get() = (this as AndroidExtensionsBase).tv_error

/**
 * Asks for FilletTextView rather than plain TextView, so callers get the refresh view as that
 * subclass without a further cast at the call site.
 */
private inline val AndroidExtensionsBase.tv_refresh: FilletTextView
	get() = findViewByIdCached(this, R.id.tv_refresh, FilletTextView::class.java)

public val Activity.tv_refresh: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_refresh


public val Fragment.tv_refresh: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_refresh
