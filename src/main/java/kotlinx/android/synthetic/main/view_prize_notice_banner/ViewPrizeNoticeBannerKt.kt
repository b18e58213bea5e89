/*
 * Provides Activity and Fragment extension properties for the six views of the prize notice banner
 * layout. For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the view's class. The public Fragment and Activity getters cast the receiver to
 * AndroidExtensionsBase before calling that getter. The properties hold no state and need no call
 * order, but the receiver must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_prize_notice_banner

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the Fragment and Activity
 * getters below. The lookup is written once while both receiver types use it.
 */
private inline val AndroidExtensionsBase.cl_banner: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.cl_banner, ConstraintLayout::class.java)
}

val Fragment.cl_banner: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_banner
/**
 * An Activity that is not an AndroidExtensionsBase makes this cast throw ClassCastException.
 */
val Activity.cl_banner: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_banner

/**
 * iv_bg and iv_btn_bg resolve to RtlImageView, while iv_icon resolves to AppCompatImageView. The
 * Class argument fixes the type each lookup returns.
 */
private inline val AndroidExtensionsBase.iv_bg: RtlImageView
    get() {
        return findViewByIdCached(this, R.id.iv_bg, RtlImageView::class.java)
}

val Fragment.iv_bg: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_bg
val Activity.iv_bg: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_bg

private inline val AndroidExtensionsBase.iv_icon: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_icon, AppCompatImageView::class.java)
}

val Fragment.iv_icon: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_icon
val Activity.iv_icon: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_icon

private inline val AndroidExtensionsBase.tv_content: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)
}

val Fragment.tv_content: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_content
val Activity.tv_content: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_content

private inline val AndroidExtensionsBase.iv_btn_bg: RtlImageView
    get() {
        return findViewByIdCached(this, R.id.iv_btn_bg, RtlImageView::class.java)
}

val Fragment.iv_btn_bg: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_btn_bg
val Activity.iv_btn_bg: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_btn_bg

/**
 * tv_btn and tv_content are both FakeBoldTextView. They differ only in the id passed to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.tv_btn: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_btn, FakeBoldTextView::class.java)
}

val Fragment.tv_btn: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_btn
val Activity.tv_btn: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_btn
