/*
 * Gives any View the four views with the same names and types as the Activity and Fragment
 * accessors. Each is fetched through KaceViewUtils.findViewById with the receiver as root, and no
 * AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_title_plate.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.InfluenceTitleCardView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

public val View.v_card: View
  get() = KaceViewUtils.findViewById(this, R.id.v_card, View::class.java)

public val View.iv_avatar: LiveAvatarView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, LiveAvatarView::class.java)

public val View.title_plate_view: InfluenceTitleCardView
  get() = KaceViewUtils.findViewById(this, R.id.title_plate_view, InfluenceTitleCardView::class.java)

public val View.v_blank: View
  get() = KaceViewUtils.findViewById(this, R.id.v_blank, View::class.java)
