/*
 * Gives Activity and Fragment receivers typed access to the search-result views iv_avatar,
 * tv_user_name and pk_botton. Each public getter casts its receiver to AndroidExtensionsBase and
 * hands off to a private inline getter. That getter resolves the id through findViewByIdCached
 * with the expected class.
 */
package kotlinx.android.synthetic.main.view_pk_search_result

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_avatar: ImgCardView
    get() {
        return findViewByIdCached(this, R.id.iv_avatar, ImgCardView::class.java)
}

/**
 * This cast throws ClassCastException when the Fragment does not implement AndroidExtensionsBase.
 * The same holds for the Activity getters below.
 */
val Fragment.iv_avatar: ImgCardView
  get() = (this as AndroidExtensionsBase).iv_avatar
val Activity.iv_avatar: ImgCardView
  get() = (this as AndroidExtensionsBase).iv_avatar

private inline val AndroidExtensionsBase.tv_user_name: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_user_name, FakeBoldTextView::class.java)
}

val Fragment.tv_user_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_name
val Activity.tv_user_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_name

private inline val AndroidExtensionsBase.pk_botton: FilletTextView
    get() {
        return findViewByIdCached(this, R.id.pk_botton, FilletTextView::class.java)
}

val Fragment.pk_botton: FilletTextView
  get() = (this as AndroidExtensionsBase).pk_botton
val Activity.pk_botton: FilletTextView
  get() = (this as AndroidExtensionsBase).pk_botton
