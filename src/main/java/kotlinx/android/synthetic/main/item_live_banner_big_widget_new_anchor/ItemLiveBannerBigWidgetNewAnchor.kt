/*
 * Binds six child views as typed extension properties on Activity and Fragment: two
 * AppCompatImageViews, three FilletTextViews and a ProgressBar. Each Activity and Fragment getter
 * casts its host to AndroidExtensionsBase and calls findViewByIdCached with the R.id constant and
 * the expected class. Five of these names and types also appear in the old_user package for the
 * same receivers. If both packages are star-imported, using one of those five names is ambiguous.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget_new_anchor

import android.app.Activity
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/** View binding functions for view R.id.iv_icon. */
val Activity.iv_icon: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

/**
 * The cast applies to the Fragment itself, not to its hosting Activity. A Fragment that does not
 * implement AndroidExtensionsBase throws ClassCastException whenever iv_icon is read.
 */
val Fragment.iv_icon: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

/**
 * Performs the same lookup on a receiver that already is the base, so no cast is needed and the
 * receiver is passed again as the first argument.
 */
private val AndroidExtensionsBase.iv_icon: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_icon, AppCompatImageView::class.java)

/** View binding functions for view R.id.iv_text_bg. */
val Activity.iv_text_bg: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_text_bg, AppCompatImageView::class.java) }

/**
 * Uses the same id as the Activity variant, so the two differ only in which base object is handed
 * to findViewByIdCached.
 */
val Fragment.iv_text_bg: AppCompatImageView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_text_bg, AppCompatImageView::class.java) }

private val AndroidExtensionsBase.iv_text_bg: AppCompatImageView get() = findViewByIdCached(this, R.id.iv_text_bg, AppCompatImageView::class.java)

/** View binding functions for view R.id.tv_text. */
val Activity.tv_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_text, FilletTextView::class.java) }

/**
 * tv_text is typed as FilletTextView rather than a framework TextView, so callers get that class's
 * members without casting.
 */
val Fragment.tv_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_text, FilletTextView::class.java) }

private val AndroidExtensionsBase.tv_text: FilletTextView get() = findViewByIdCached(this, R.id.tv_text, FilletTextView::class.java)

/** View binding functions for view R.id.progress_bar. */
val Activity.progress_bar: ProgressBar get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.progress_bar, ProgressBar::class.java) }

/**
 * progress_bar is the only binding here typed as a framework widget class, while the others use
 * AppCompat or FilletTextView types.
 */
val Fragment.progress_bar: ProgressBar get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.progress_bar, ProgressBar::class.java) }

private val AndroidExtensionsBase.progress_bar: ProgressBar get() = findViewByIdCached(this, R.id.progress_bar, ProgressBar::class.java)

/** View binding functions for view R.id.v_red_dot. */
val Activity.v_red_dot: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot, FilletTextView::class.java) }

/**
 * v_red_dot is declared as a FilletTextView, not a plain View, so its layout element must be of
 * that class for the typed lookup to hold.
 */
val Fragment.v_red_dot: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot, FilletTextView::class.java) }

private val AndroidExtensionsBase.v_red_dot: FilletTextView get() = findViewByIdCached(this, R.id.v_red_dot, FilletTextView::class.java)

/** View binding functions for view R.id.v_red_dot_text. */
val Activity.v_red_dot_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot_text, FilletTextView::class.java) }

val Fragment.v_red_dot_text: FilletTextView get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.v_red_dot_text, FilletTextView::class.java) }

private val AndroidExtensionsBase.v_red_dot_text: FilletTextView get() = findViewByIdCached(this, R.id.v_red_dot_text, FilletTextView::class.java)
