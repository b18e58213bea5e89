/*
 * Gives View-extension access, by ids from com.global.live.R, to the gift message view. It covers
 * its FilletLayout and FrameLayout containers, one LiveGiftMsgItemView, a centered gift image and
 * count, and a LiveAnimView.
 */
package kotlinx.android.synthetic.main.view_gift_msg.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.fl_gift: com.global.live.widget.fillet.FilletLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_gift, com.global.live.widget.fillet.FilletLayout::class.java)

public val android.view.View.fl_gift_container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_gift_container, android.widget.FrameLayout::class.java)

public val android.view.View.gift_one: com.global.live.ui.live.view.LiveGiftMsgItemView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.gift_one, com.global.live.ui.live.view.LiveGiftMsgItemView::class.java)

public val android.view.View.iv_gift_center: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_gift_center, com.global.live.widget.WebImageView::class.java)

/**
 * The view_gift_other_anim view package declares a live_anim_view of the same type but takes the
 * id from com.global.live.room.R, so the import fixes which R class is used.
 */
public val android.view.View.live_anim_view: com.global.live.ui.live.view.LiveAnimView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.live_anim_view, com.global.live.ui.live.view.LiveAnimView::class.java)

public val android.view.View.tv_count_center: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_count_center, android.widget.TextView::class.java)
