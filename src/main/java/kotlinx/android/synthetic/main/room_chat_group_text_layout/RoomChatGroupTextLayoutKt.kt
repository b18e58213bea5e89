/*
 * Gives Activities and Fragments typed access to the name, content and avatar views of the group
 * text chat row. Each getter routes through findViewByIdCached with the id and the class to
 * return. The public getters first cast their receiver to AndroidExtensionsBase, and the private
 * ones already have that type. Unlike the other-user row, this layout exposes no name container
 * and no gender and VIP view.
 */
package kotlinx.android.synthetic.main.room_chat_group_text_layout

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

/**
 * These names resolve the same R.id values as the other-user text package, so for a given owner
 * either package's import performs the same lookup.
 */
val Activity.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

val Fragment.tv_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)

private val AndroidExtensionsBase.tv_content: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)

val Activity.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)

val Fragment.tv_content: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)

private val AndroidExtensionsBase.iv_avatar: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)

val Activity.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)

val Fragment.iv_avatar: AppCompatImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)
