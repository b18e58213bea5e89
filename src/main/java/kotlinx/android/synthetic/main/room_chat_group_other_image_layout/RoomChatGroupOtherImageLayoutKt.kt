/*
 * Exposes the child views of the room_chat_group_other_image_layout layout as properties on an
 * Activity or Fragment. A public getter casts the receiver to AndroidExtensionsBase, and a private
 * inline property resolves the view by R.id and class through findViewByIdCached. The first four
 * names and types match those of the gift layout. A CardView and an image view take the place of
 * the content text and count.
 */
package kotlinx.android.synthetic.main.room_chat_group_other_image_layout

import android.app.Activity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.UserGenderAndVipLayout2
import com.kanyun.kace.AndroidExtensionsBase

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.iv_avatar: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)

/**
 * The Activity must implement AndroidExtensionsBase, or this throws ClassCastException. The gift
 * layout package declares the same name, so import only one of the two packages in a given file.
 */
val Activity.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

val Fragment.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.ll_name: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_name, LinearLayout::class.java)

val Activity.ll_name: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_name

val Fragment.ll_name: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_name

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

val Activity.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_name

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

val Activity.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

val Fragment.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

/**
 * CardView comes from androidx.cardview. It is the only view type here that the gift layout does
 * not use.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.card_image: CardView
    get() = findViewByIdCached(this, R.id.card_image, CardView::class.java)

val Activity.card_image: CardView
    get() = (this as AndroidExtensionsBase).card_image

val Fragment.card_image: CardView
    get() = (this as AndroidExtensionsBase).card_image

/**
 * iv_image and iv_avatar share the AppCompatImageView type and differ only by id. Reading the
 * wrong property compiles cleanly but returns the other view.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.iv_image: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_image, AppCompatImageView::class.java)

val Activity.iv_image: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_image

val Fragment.iv_image: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_image
