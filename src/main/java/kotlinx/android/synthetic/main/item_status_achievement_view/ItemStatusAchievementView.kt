/*
 * Exposes four views of the item_status_achievement_view layout as properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a
 * private extension. That extension calls findViewByIdCached with the layout id and the view
 * class, so every view is resolved through the same receiver object.
 */
package kotlinx.android.synthetic.main.item_status_achievement_view

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookup shared by the Activity and Fragment accessors below
private val AndroidExtensionsBase.iv_bg:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

/**
 * The Activity must implement AndroidExtensionsBase. Otherwise the cast throws ClassCastException
 * the first time the property is read.
 */
val Activity.iv_bg:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_bg

/**
 * A Fragment has the same precondition. The lookup goes through its AndroidExtensionsBase
 * implementation, not through any Fragment method.
 */
val Fragment.iv_bg:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_bg

private val AndroidExtensionsBase.iv_tag:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_tag, AppCompatImageView::class.java)

val Activity.iv_tag:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_tag

val Fragment.iv_tag:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_tag

private val AndroidExtensionsBase.tv_name:FakeBoldTextView
	inline get()=findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

val Activity.tv_name:FakeBoldTextView
	get()=(this as AndroidExtensionsBase).tv_name

val Fragment.tv_name:FakeBoldTextView
	get()=(this as AndroidExtensionsBase).tv_name

private val AndroidExtensionsBase.tv_red_dot:FilletTextView
	inline get()=findViewByIdCached(this, R.id.tv_red_dot, FilletTextView::class.java)

val Activity.tv_red_dot:FilletTextView
	get()=(this as AndroidExtensionsBase).tv_red_dot

val Fragment.tv_red_dot:FilletTextView
	get()=(this as AndroidExtensionsBase).tv_red_dot
