/*
 * Exposes the ll_empty, iv_empty, tv_text, ll_action and tv_action views of the layout_empty_state
 * layout as typed properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase, so a receiver that lacks that interface throws ClassCastException. It
 * then runs the private inline getter that passes the id and expected class to findViewByIdCached.
 * The inline getters are expanded into both the Activity and the Fragment getters.
 */
package kotlinx.android.synthetic.main.layout_empty_state

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_empty: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_empty, LinearLayout::class.java)

public val Activity.ll_empty: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_empty


public val Fragment.ll_empty: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_empty

private inline val AndroidExtensionsBase.iv_empty: ImageView
	get() = findViewByIdCached(this, R.id.iv_empty, ImageView::class.java)

public val Activity.iv_empty: ImageView
	get() = (this as AndroidExtensionsBase).iv_empty


public val Fragment.iv_empty: ImageView
	get() = (this as AndroidExtensionsBase).iv_empty

private inline val AndroidExtensionsBase.tv_text: TextView
	get() = findViewByIdCached(this, R.id.tv_text, TextView::class.java)

public val Activity.tv_text: TextView
	get() = (this as AndroidExtensionsBase).tv_text


public val Fragment.tv_text: TextView
	get() = (this as AndroidExtensionsBase).tv_text

/**
 * Typed as FilletLinearLayout, unlike the plain LinearLayout of ll_empty, so callers get that
 * subclass directly.
 */
private inline val AndroidExtensionsBase.ll_action: FilletLinearLayout
	get() = findViewByIdCached(this, R.id.ll_action, FilletLinearLayout::class.java)

public val Activity.ll_action: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_action


public val Fragment.ll_action: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_action

/**
 * Likewise returns FakeBoldTextView rather than the plain TextView used for tv_text.
 */
private inline val AndroidExtensionsBase.tv_action: FakeBoldTextView
	get() = findViewByIdCached(this, R.id.tv_action, FakeBoldTextView::class.java)

public val Activity.tv_action: FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_action


public val Fragment.tv_action: FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_action
