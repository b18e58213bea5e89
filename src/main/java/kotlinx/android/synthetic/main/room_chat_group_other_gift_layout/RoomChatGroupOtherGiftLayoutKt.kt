/*
 * Exposes the child views of the room_chat_group_other_gift_layout layout as read-only properties
 * on any Activity or Fragment. Each public getter casts its receiver to AndroidExtensionsBase and
 * hands off to a private inline property. That property calls findViewByIdCached with the matching
 * R.id and the declared view class. Nothing is stored in this file, and no call order is needed
 * beyond the receiver meeting the cast.
 */
package kotlinx.android.synthetic.main.room_chat_group_other_gift_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.UserGenderAndVipLayout2
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property is private and inline, so its body is copied into the Activity and Fragment
 * getters below. The suppression silences the NOTHING_TO_INLINE warning, which is raised because
 * there is no lambda parameter to inline.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.iv_avatar: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access, before any lookup runs.
 */
val Activity.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

/**
 * Fragments follow the same rule: the Fragment object itself must implement AndroidExtensionsBase,
 * or the cast fails.
 */
val Fragment.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.ll_name: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_name, LinearLayout::class.java)

/**
 * The image layout package declares these same names on Activity and Fragment. Importing both
 * packages into one file makes names such as ll_name ambiguous, so each file should import only
 * one.
 */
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

/**
 * The class passed next to the id is the property's declared type. The layout and this property
 * must therefore agree on UserGenderAndVipLayout2.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

val Activity.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

val Fragment.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.ll_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

val Activity.ll_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

val Fragment.ll_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_content: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)

val Activity.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_content

val Fragment.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_content

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.iv_gift: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_gift, AppCompatImageView::class.java)

val Activity.iv_gift: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_gift

val Fragment.iv_gift: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_gift

/**
 * The name and content texts are FakeBoldTextView, but the count is declared as a plain TextView.
 * Callers get only TextView members through it.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_count: TextView
    get() = findViewByIdCached(this, R.id.tv_count, TextView::class.java)

val Activity.tv_count: TextView
    get() = (this as AndroidExtensionsBase).tv_count

val Fragment.tv_count: TextView
    get() = (this as AndroidExtensionsBase).tv_count
