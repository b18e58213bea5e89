/*
 * Gives any View typed access to its iv_bg and props_view children by resource ID; each getter has
 * no backing field, so every read repeats the KaceViewUtils lookup.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_bubble.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.global.live.ui.live.view.PropsView
import com.kanyun.kace.KaceViewUtils

public val View.iv_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

public val View.props_view: PropsView
    get() = KaceViewUtils.findViewById(this, R.id.props_view, PropsView::class.java)
