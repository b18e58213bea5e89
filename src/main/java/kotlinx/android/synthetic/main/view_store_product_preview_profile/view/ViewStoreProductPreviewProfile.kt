/*
 * Gives the same nine ids of this layout typed access from any View receiver, for code that holds
 * a view rather than an Activity or Fragment. Each getter hands the receiver, the id and the
 * expected class to KaceViewUtils.findViewById, with no cast to AndroidExtensionsBase, so the
 * receiver type cannot cause a ClassCastException here. The property names repeat those of the
 * Activity and Fragment package, so the import in scope decides which set a call uses.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_profile.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.app.R
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed as the starting view, so reading iv_bg on two different views makes two
 * different lookups for the same id.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.cl_card: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_card, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_card: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_card, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.fl_top: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_top, FrameLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_left: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_left, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_right: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_right, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_dynamic: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_dynamic, AppCompatImageView::class.java)

/**
 * LiveAvatarView is passed as the class, matching the declared type, so the avatar view comes back
 * already typed.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_avatar: LiveAvatarView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, LiveAvatarView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val View.iv_info: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_info, AppCompatImageView::class.java)
