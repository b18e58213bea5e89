/*
 * Exposes tv_text to Activity and Fragment receivers through a private inline
 * AndroidExtensionsBase getter that calls findViewByIdCached. A receiver that does not implement
 * that type fails the cast.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_text

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_text: FilletTextView?
  get() {
    return findViewByIdCached(this, R.id.tv_text, FilletTextView::class.java)
  }

val Activity.tv_text: FilletTextView? get() = (this as AndroidExtensionsBase).tv_text

val Fragment.tv_text: FilletTextView? get() = (this as AndroidExtensionsBase).tv_text
