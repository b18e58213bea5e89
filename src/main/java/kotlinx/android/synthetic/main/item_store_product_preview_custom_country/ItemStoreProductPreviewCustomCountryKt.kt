/*
 * Provides lookups for the country preview item on Activity and Fragment receivers. Each public
 * property casts its receiver to AndroidExtensionsBase and delegates to a private inline getter
 * that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_country

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_flag: RtlImageView?
  get() {
    return findViewByIdCached(this, R.id.iv_flag, RtlImageView::class.java)
  }

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
val Activity.iv_flag: RtlImageView? get() = (this as AndroidExtensionsBase).iv_flag

val Fragment.iv_flag: RtlImageView? get() = (this as AndroidExtensionsBase).iv_flag

private inline val AndroidExtensionsBase.tv_name: FakeBoldTextView?
  get() {
    return findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)
  }

val Activity.tv_name: FakeBoldTextView? get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: FakeBoldTextView? get() = (this as AndroidExtensionsBase).tv_name
