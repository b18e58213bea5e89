/*
 * Gives any View two AppCompatImageView properties, iv_bg and iv_frame, whose getters call
 * KaceViewUtils.findViewById with the receiver as the search root.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_room_frame.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_bg: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

public val View.iv_frame: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_frame, AppCompatImageView::class.java)
