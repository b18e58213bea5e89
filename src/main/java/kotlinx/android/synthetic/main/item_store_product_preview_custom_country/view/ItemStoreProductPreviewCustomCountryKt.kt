/*
 * Gives View receivers nullable lookups for the flag image and name text of the country preview
 * item, calling KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.item_store_product_preview_custom_country.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

val View.iv_flag: RtlImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_flag, RtlImageView::class.java)
    }

val View.tv_name: FakeBoldTextView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)
    }
