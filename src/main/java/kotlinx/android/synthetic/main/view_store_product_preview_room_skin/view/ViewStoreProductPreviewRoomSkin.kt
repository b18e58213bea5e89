/*
 * Gives any View three image views, iv_bg, iv_room_skin and iv_sub, each found under the receiver
 * by KaceViewUtils.findViewById with its R.id and class.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_room_skin.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_bg: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

public val View.iv_room_skin: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_room_skin, AppCompatImageView::class.java)

public val View.iv_sub: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_sub, AppCompatImageView::class.java)
