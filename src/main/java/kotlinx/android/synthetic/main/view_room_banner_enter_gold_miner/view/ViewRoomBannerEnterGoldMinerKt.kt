/*
 * Gives the gold miner room banner's icon container, icon and tag images and PAG view by ids from
 * com.global.live.room.R, looked up under the receiver View.
 */
package kotlinx.android.synthetic.main.view_room_banner_enter_gold_miner.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.fl_icon_container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_icon_container, android.widget.FrameLayout::class.java)

public val android.view.View.iv_icon: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_icon, android.widget.ImageView::class.java)

public val android.view.View.iv_tag: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_tag, android.widget.ImageView::class.java)

/**
 * The one property typed from the libpag library, org.libpag.PAGImageView.
 */
public val android.view.View.pag_view: org.libpag.PAGImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.pag_view, org.libpag.PAGImageView::class.java)
