/*
 * Looks up the same two ids as the Activity and Fragment variant, but from any View receiver via
 * KaceViewUtils.findViewById, so they can be read from an inflated item view directly.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_group.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.kanyun.kace.KaceViewUtils

val View.tv_group_title: FakeBoldTextView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_group_title, FakeBoldTextView::class.java)
    }

val View.fl_content: FlowLayout?
    get() {
        return KaceViewUtils.findViewById(this, R.id.fl_content, FlowLayout::class.java)
    }
