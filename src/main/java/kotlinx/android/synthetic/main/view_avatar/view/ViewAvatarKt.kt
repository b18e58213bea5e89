/*
 * Reaches the avatar layout's CardView and WebImageView by id from com.global.live.R, as View
 * extensions looked up under the receiver with KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.view_avatar.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.card_view: androidx.cardview.widget.CardView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.card_view, androidx.cardview.widget.CardView::class.java)

public val android.view.View.avatar: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar, com.global.live.widget.WebImageView::class.java)
