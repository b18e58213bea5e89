/*
 * Lets an Activity or Fragment read three image views, iv_bg, iv_room_skin and iv_sub, as
 * properties. Each public getter casts its receiver to AndroidExtensionsBase and asks that base
 * for the view by R.id and class, so the host must implement that interface before any of these is
 * read. The same names for a plain View live in the sibling view package, so the import chosen
 * decides which receiver works.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_room_skin

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_bg: AppCompatImageView
  get() = this.findViewByIdCached(this, R.id.iv_bg, AppCompatImageView::class.java)

public val Activity.iv_bg: AppCompatImageView
  get() {
    // Throws ClassCastException when the Activity does not implement AndroidExtensionsBase; the
    // base is both the receiver and the first argument of findViewByIdCached.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java)
  }

public val Fragment.iv_bg: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_bg, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.iv_room_skin: AppCompatImageView
  get() = this.findViewByIdCached(this, R.id.iv_room_skin, AppCompatImageView::class.java)

public val Activity.iv_room_skin: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_room_skin, AppCompatImageView::class.java)
  }

public val Fragment.iv_room_skin: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_room_skin, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.iv_sub: AppCompatImageView
  get() = this.findViewByIdCached(this, R.id.iv_sub, AppCompatImageView::class.java)

public val Activity.iv_sub: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_sub, AppCompatImageView::class.java)
  }

public val Fragment.iv_sub: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_sub, AppCompatImageView::class.java)
  }
