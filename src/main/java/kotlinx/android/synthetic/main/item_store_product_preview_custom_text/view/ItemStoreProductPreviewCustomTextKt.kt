/*
 * Looks up tv_text from a View receiver with KaceViewUtils.findViewById on each read, returning a
 * nullable FilletTextView.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_text.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.tv_text: FilletTextView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_text, FilletTextView::class.java)
    }
