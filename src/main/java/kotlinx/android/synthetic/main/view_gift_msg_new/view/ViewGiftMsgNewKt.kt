/*
 * Exposes the gift message view's containers and project views, resolved by ids from
 * com.global.live.room.R with KaceViewUtils.findViewById under the receiver View. Three
 * FrameLayout containers sit beside four project view classes and a big-prizes container. Each is
 * typed with its own class, so callers need no casts.
 */
package kotlinx.android.synthetic.main.view_gift_msg_new.view

import com.kanyun.kace.KaceViewUtils

/**
 * air_gift_center_view and gift_center_view below are different classes, LiveGiftAirCenterView and
 * LiveGiftNewCenterView.
 */
public val android.view.View.air_gift_center_view: com.global.live.ui.live.view.LiveGiftAirCenterView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.air_gift_center_view, com.global.live.ui.live.view.LiveGiftAirCenterView::class.java)

/**
 * Three plain FrameLayout properties follow; only their ids tell them apart.
 */
public val android.view.View.fl_gift_falling_container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_gift_falling_container, android.widget.FrameLayout::class.java)

public val android.view.View.fl_gift_item: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_gift_item, android.widget.FrameLayout::class.java)

public val android.view.View.fl_gift_item_fly_container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_gift_item_fly_container, android.widget.FrameLayout::class.java)

public val android.view.View.gift_big_anim_view: com.global.live.ui.live.view.LiveGiftBigAnimView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.gift_big_anim_view, com.global.live.ui.live.view.LiveGiftBigAnimView::class.java)

/**
 * Typed as LiveGiftBigPrizesAnimContainer from the bigprizes subpackage.
 */
public val android.view.View.gift_big_prizes_container: com.global.live.ui.live.view.bigprizes.LiveGiftBigPrizesAnimContainer
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.gift_big_prizes_container, com.global.live.ui.live.view.bigprizes.LiveGiftBigPrizesAnimContainer::class.java)

public val android.view.View.gift_center_view: com.global.live.ui.live.view.LiveGiftNewCenterView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.gift_center_view, com.global.live.ui.live.view.LiveGiftNewCenterView::class.java)

public val android.view.View.other_gift_view: com.global.live.ui.live.view.LiveOtherAnimView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.other_gift_view, com.global.live.ui.live.view.LiveOtherAnimView::class.java)
