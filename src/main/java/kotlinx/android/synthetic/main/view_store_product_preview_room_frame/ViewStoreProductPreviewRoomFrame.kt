/*
 * Gives an Activity or Fragment typed access to two image views, iv_bg and iv_frame, using the
 * same three-getter pattern: a private getter on AndroidExtensionsBase, and public ones that cast
 * the receiver to that base before calling findViewByIdCached. iv_bg here passes the same
 * R.id.iv_bg as the profile package, so the import in scope chooses the property, while the id
 * looked up stays the same.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_room_frame

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_bg: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_bg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_bg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java) }

private inline val AndroidExtensionsBase.iv_frame: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_frame, AppCompatImageView::class.java)

/**
 * This getter throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. iv_frame has no property of the same name in the profile packages.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.iv_frame: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_frame, AppCompatImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.iv_frame: AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_frame, AppCompatImageView::class.java) }
