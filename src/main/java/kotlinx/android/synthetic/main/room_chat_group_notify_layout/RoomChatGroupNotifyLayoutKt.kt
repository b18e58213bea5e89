/*
 * Exposes three child views of room_chat_group_notify_layout as properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reads a private
 * inline property. That property calls findViewByIdCached with the base, the id and the expected
 * view class. Because the private property is inline, its lookup body is copied into both the
 * Activity and the Fragment getter.
 */
@file:JvmName("RoomChatGroupNotifyLayoutKt")

package kotlinx.android.synthetic.main.room_chat_group_notify_layout

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ll_content, ConstraintLayout::class.java)

/**
 * This cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only hosts that implement it can use these properties.
 */
val Activity.ll_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_content

val Fragment.ll_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_content

private inline val AndroidExtensionsBase.iv_icon: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_icon, RtlImageView::class.java)

val Activity.iv_icon: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_icon

val Fragment.iv_icon: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_icon

private inline val AndroidExtensionsBase.tv_content: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)

val Activity.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_content

val Fragment.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_content
