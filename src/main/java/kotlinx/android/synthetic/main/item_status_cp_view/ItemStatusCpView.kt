/*
 * Provides typed accessors for the views of the item_status_cp_view layout on Activity and
 * Fragment receivers. Each id has one private AndroidExtensionsBase getter that calls
 * findViewByIdCached. Public Activity and Fragment getters cast the receiver and forward to it, so
 * the lookup for each id lives in one place. The ids iv_bg and tv_name are also declared by the
 * achievement accessors, and the import alone decides which file's properties apply.
 */
package kotlinx.android.synthetic.main.item_status_cp_view

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookup shared by the Activity and Fragment accessors below
private val AndroidExtensionsBase.iv_bg:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase. A plain Activity compiles
 * fine but fails with ClassCastException on the first read.
 */
val Activity.iv_bg:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_bg

val Fragment.iv_bg:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_bg

private val AndroidExtensionsBase.iv_empty_icon:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_empty_icon, AppCompatImageView::class.java)

val Activity.iv_empty_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_empty_icon

val Fragment.iv_empty_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_empty_icon

/**
 * The icon and frame for "me" and for "other" use four separate ids, so each image is fetched and
 * updated on its own.
 */
private val AndroidExtensionsBase.iv_me_icon:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_me_icon, AppCompatImageView::class.java)

val Activity.iv_me_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_me_icon

val Fragment.iv_me_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_me_icon

private val AndroidExtensionsBase.iv_me_frame:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_me_frame, AppCompatImageView::class.java)

val Activity.iv_me_frame:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_me_frame

val Fragment.iv_me_frame:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_me_frame

private val AndroidExtensionsBase.iv_other_icon:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_other_icon, AppCompatImageView::class.java)

val Activity.iv_other_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_other_icon

val Fragment.iv_other_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_other_icon

private val AndroidExtensionsBase.iv_other_frame:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_other_frame, AppCompatImageView::class.java)

val Activity.iv_other_frame:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_other_frame

val Fragment.iv_other_frame:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_other_frame

private val AndroidExtensionsBase.iv_relation_icon:AppCompatImageView
	inline get()=findViewByIdCached(this, R.id.iv_relation_icon, AppCompatImageView::class.java)

val Activity.iv_relation_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_relation_icon

val Fragment.iv_relation_icon:AppCompatImageView
	get()=(this as AndroidExtensionsBase).iv_relation_icon

/**
 * Group is a ConstraintLayout helper: setting its visibility applies to every view it references
 * in the layout. Toggling this one object therefore shows or hides those views together.
 */
private val AndroidExtensionsBase.group_relation:Group
	inline get()=findViewByIdCached(this, R.id.group_relation, Group::class.java)

val Activity.group_relation:Group
	get()=(this as AndroidExtensionsBase).group_relation

val Fragment.group_relation:Group
	get()=(this as AndroidExtensionsBase).group_relation

/**
 * Declared as FilletTextView, so callers get that subclass's members without a cast. Keep this
 * type in step with the widget declared in the layout.
 */
private val AndroidExtensionsBase.tv_experience_day:FilletTextView
	inline get()=findViewByIdCached(this, R.id.tv_experience_day, FilletTextView::class.java)

val Activity.tv_experience_day:FilletTextView
	get()=(this as AndroidExtensionsBase).tv_experience_day

val Fragment.tv_experience_day:FilletTextView
	get()=(this as AndroidExtensionsBase).tv_experience_day

private val AndroidExtensionsBase.tv_name:FakeBoldTextView
	inline get()=findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

val Activity.tv_name:FakeBoldTextView
	get()=(this as AndroidExtensionsBase).tv_name

val Fragment.tv_name:FakeBoldTextView
	get()=(this as AndroidExtensionsBase).tv_name
