/*
 * Exposes the iv_bg and live_enter_view lookups on any View; importing this alongside the bubble
 * view package, which also declares View.iv_bg, makes iv_bg ambiguous.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_car.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.global.live.ui.live.view.LiveEnterView
import com.kanyun.kace.KaceViewUtils

public val View.iv_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

public val View.live_enter_view: LiveEnterView
    get() = KaceViewUtils.findViewById(this, R.id.live_enter_view, LiveEnterView::class.java)
