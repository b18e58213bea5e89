/*
 * Exposes eleven child views of room_chat_group_op_layout as properties on Activity and Fragment.
 * For each id, a private inline property on AndroidExtensionsBase calls findViewByIdCached with
 * that base, the R.id value and the expected view class. The Activity and Fragment getters cast
 * their receiver to AndroidExtensionsBase and read that property, so the lookup is inlined into
 * both. Every getter therefore needs a receiver that implements AndroidExtensionsBase. Otherwise
 * the cast throws ClassCastException before any lookup.
 */
@file:JvmName("RoomChatGroupOpLayoutKt")

package kotlinx.android.synthetic.main.room_chat_group_op_layout

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.user.ChatAvatarView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument fixes the static return type, here ChatAvatarView. If the view's type for
 * this id changes, all three declarations for the id must change with it.
 */
private inline val AndroidExtensionsBase.avatar_view: ChatAvatarView
    get() = findViewByIdCached(this, R.id.avatar_view, ChatAvatarView::class.java)

val Activity.avatar_view: ChatAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

/**
 * The cast applies to the Fragment object itself, not to its host Activity. A Fragment that does
 * not implement AndroidExtensionsBase therefore fails even when its Activity does.
 */
val Fragment.avatar_view: ChatAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

private inline val AndroidExtensionsBase.ll_name: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_name, LinearLayout::class.java)

val Activity.ll_name: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_name

val Fragment.ll_name: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_name

/**
 * tv_name and iv_image also exist as View properties in the room_chat_group_image_layout.view
 * package. Those take a View receiver and these take Activity or Fragment, so Kotlin picks one by
 * receiver type when both are imported.
 */
private inline val AndroidExtensionsBase.tv_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

val Activity.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_name

private inline val AndroidExtensionsBase.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

val Activity.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

val Fragment.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

private inline val AndroidExtensionsBase.card_view: CardView
    get() = findViewByIdCached(this, R.id.card_view, CardView::class.java)

val Activity.card_view: CardView
    get() = (this as AndroidExtensionsBase).card_view

val Fragment.card_view: CardView
    get() = (this as AndroidExtensionsBase).card_view

private inline val AndroidExtensionsBase.ll_op_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_op_content, LinearLayout::class.java)

val Activity.ll_op_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_op_content

val Fragment.ll_op_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_op_content

private inline val AndroidExtensionsBase.iv_image: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_image, AppCompatImageView::class.java)

val Activity.iv_image: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_image

val Fragment.iv_image: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_image

private inline val AndroidExtensionsBase.tv_title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)

val Activity.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

val Fragment.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_text: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_text, FakeBoldTextView::class.java)

val Activity.tv_text: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_text

val Fragment.tv_text: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_text

/**
 * Each read goes through the cast and findViewByIdCached again. A caller that touches tv_go many
 * times in a row can hold it in a local instead.
 */
private inline val AndroidExtensionsBase.tv_go: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_go, FakeBoldTextView::class.java)

val Activity.tv_go: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_go

val Fragment.tv_go: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_go

/**
 * iv_arrow is typed RtlImageView, the same class as iv_icon in the notify layout accessors, but
 * the two use different ids and packages.
 */
private inline val AndroidExtensionsBase.iv_arrow: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_arrow, RtlImageView::class.java)

val Activity.iv_arrow: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow

val Fragment.iv_arrow: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow
