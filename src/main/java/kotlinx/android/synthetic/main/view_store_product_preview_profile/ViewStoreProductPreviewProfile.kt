/*
 * Gives an Activity or Fragment typed properties for the views of one layout, so code can read
 * iv_card instead of doing an id lookup by hand. Each id gets three getters: a private one on
 * AndroidExtensionsBase that calls findViewByIdCached on itself, and public ones on Activity and
 * Fragment. The public ones first cast the receiver to AndroidExtensionsBase, then make the same
 * call, passing that base both as the receiver and as the first argument. Every getter passes the
 * expected view class along with the id, so the result type is fixed here rather than at the call
 * site. Nothing is stored in this file, and each read of a property calls findViewByIdCached
 * again.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_profile

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Needs no cast because the receiver already is the base. The id and class are the same pair the
 * public Activity and Fragment getters below pass.
 */
private inline val AndroidExtensionsBase.iv_bg: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase makes this getter throw
 * ClassCastException on first read, before any lookup happens. Because the getter is public and
 * inline, its body is copied into each caller, so a changed id or class here only takes effect
 * once callers are recompiled.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_bg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java) }

/**
 * The same cast rule applies as for Activity. The Fragment object itself, not a view of it, is
 * what gets passed as the base.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_bg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java) }

/**
 * Only the class argument differs from the image-view getters. ConstraintLayout here, both as the
 * passed class and as the declared type, must agree with the view the layout gives cl_card.
 */
private inline val AndroidExtensionsBase.cl_card: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_card, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.cl_card: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cl_card, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.cl_card: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cl_card, ConstraintLayout::class.java) }

private inline val AndroidExtensionsBase.iv_card: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_card, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_card: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_card, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_card: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_card, AppCompatImageView::class.java) }

/**
 * FrameLayout is passed as the class for fl_top. It must match the layout's element, just as
 * ConstraintLayout must for cl_card.
 */
private inline val AndroidExtensionsBase.fl_top: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_top, FrameLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.fl_top: FrameLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.fl_top, FrameLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.fl_top: FrameLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.fl_top, FrameLayout::class.java) }

private inline val AndroidExtensionsBase.iv_left: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_left, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_left: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_left, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_left: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_left, AppCompatImageView::class.java) }

private inline val AndroidExtensionsBase.iv_right: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_right, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_right: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_right, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_right: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_right, AppCompatImageView::class.java) }

private inline val AndroidExtensionsBase.iv_dynamic: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_dynamic, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_dynamic: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_dynamic, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_dynamic: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_dynamic, AppCompatImageView::class.java) }

/**
 * The lookup asks for the project's LiveAvatarView class, so callers get its members directly
 * without casting an ImageView.
 */
private inline val AndroidExtensionsBase.iv_avatar: LiveAvatarView
    get() = findViewByIdCached(this, R.id.iv_avatar, LiveAvatarView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_avatar: LiveAvatarView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_avatar, LiveAvatarView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_avatar: LiveAvatarView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_avatar, LiveAvatarView::class.java) }

/**
 * iv_info is the last id in this set. Adding an id means adding all three getters, each with the
 * same R.id and class.
 */
private inline val AndroidExtensionsBase.iv_info: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_info, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_info: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_info, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_info: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_info, AppCompatImageView::class.java) }
