/*
 * Resolves view_first_refill as a WebImageView under any View, calling KaceViewUtils.findViewById
 * again on each read.
 */
package kotlinx.android.synthetic.main.item_live_banner_first_charge.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.WebImageView
import com.kanyun.kace.KaceViewUtils

val View.`view_first_refill`: WebImageView
    get() = KaceViewUtils.findViewById( this, R.id.view_first_refill, WebImageView::class.java)
