/*
 * Provides group title and flow content lookups on Activity and Fragment receivers. Each one is
 * routed through a private inline AndroidExtensionsBase getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_group

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_group_title: FakeBoldTextView?
  get() {
    return findViewByIdCached(this, R.id.tv_group_title, FakeBoldTextView::class.java)
  }

val Activity.tv_group_title: FakeBoldTextView?
  get() = (this as AndroidExtensionsBase).tv_group_title

/**
 * A Fragment that is not an AndroidExtensionsBase makes this cast throw ClassCastException, so
 * such receivers cannot use these properties.
 */
val Fragment.tv_group_title: FakeBoldTextView?
  get() = (this as AndroidExtensionsBase).tv_group_title

private inline val AndroidExtensionsBase.fl_content: FlowLayout?
  get() {
    return findViewByIdCached(this, R.id.fl_content, FlowLayout::class.java)
  }

val Activity.fl_content: FlowLayout? get() = (this as AndroidExtensionsBase).fl_content

val Fragment.fl_content: FlowLayout? get() = (this as AndroidExtensionsBase).fl_content
