/*
 * Binds seven child views as typed extension properties on Activity and Fragment: four
 * AppCompatImageViews and three FilletTextViews. Each is resolved through findViewByIdCached with
 * its R.id constant and class. Compared with the new_anchor bindings, it adds iv_light and iv_lock
 * and drops progress_bar. The other five names and types are identical, so star-importing both
 * packages for one receiver makes those five names ambiguous.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget_old_user

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/** View binding functions for view R.id.iv_light. */
val Activity.iv_light: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_light, AppCompatImageView::class.java) }

/**
 * Casts the Fragment itself to AndroidExtensionsBase. If it does not implement that type, reading
 * iv_light throws ClassCastException instead of returning a view.
 */
val Fragment.iv_light: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_light, AppCompatImageView::class.java) }

/**
 * Performs the same lookup on a receiver that already is the base, so the cast step is absent and
 * the receiver doubles as the first argument.
 */
private val AndroidExtensionsBase.iv_light: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_light, AppCompatImageView::class.java)

/** View binding functions for view R.id.iv_icon. */
val Activity.iv_icon: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

/**
 * iv_icon repeats the name, receivers and type used in the new_anchor package, which is why
 * importing both packages is ambiguous for it.
 */
val Fragment.iv_icon: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

private val AndroidExtensionsBase.iv_icon: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_icon, AppCompatImageView::class.java)

/** View binding functions for view R.id.iv_text_bg. */
val Activity.iv_text_bg: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_text_bg, AppCompatImageView::class.java) }

/**
 * This is a computed property with no backing field, so each read calls findViewByIdCached again
 * with the Fragment as base.
 */
val Fragment.iv_text_bg: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_text_bg, AppCompatImageView::class.java) }

private val AndroidExtensionsBase.iv_text_bg: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_text_bg, AppCompatImageView::class.java)

/** View binding functions for view R.id.tv_text. */
val Activity.tv_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_text, FilletTextView::class.java) }

/**
 * tv_text resolves to a FilletTextView, so the layout's tv_text element must be of that class for
 * the declared type to hold.
 */
val Fragment.tv_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_text, FilletTextView::class.java) }

private val AndroidExtensionsBase.tv_text: FilletTextView get() = findViewByIdCached(this, R.id.tv_text, FilletTextView::class.java)

/** View binding functions for view R.id.iv_lock. */
val Activity.iv_lock: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_lock, AppCompatImageView::class.java) }

/**
 * iv_lock exists only in this binding set and has no new_anchor counterpart, so code shared by
 * both layouts cannot rely on it.
 */
val Fragment.iv_lock: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_lock, AppCompatImageView::class.java) }

private val AndroidExtensionsBase.iv_lock: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_lock, AppCompatImageView::class.java)

/** View binding functions for view R.id.v_red_dot. */
val Activity.v_red_dot: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot, FilletTextView::class.java) }

/**
 * v_red_dot is a FilletTextView rather than a plain View, matching v_red_dot_text below.
 */
val Fragment.v_red_dot: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot, FilletTextView::class.java) }

private val AndroidExtensionsBase.v_red_dot: FilletTextView get() = findViewByIdCached(this, R.id.v_red_dot, FilletTextView::class.java)

/** View binding functions for view R.id.v_red_dot_text. */
val Activity.v_red_dot_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot_text, FilletTextView::class.java) }

val Fragment.v_red_dot_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot_text, FilletTextView::class.java) }

private val AndroidExtensionsBase.v_red_dot_text: FilletTextView get() = findViewByIdCached(this, R.id.v_red_dot_text, FilletTextView::class.java)
