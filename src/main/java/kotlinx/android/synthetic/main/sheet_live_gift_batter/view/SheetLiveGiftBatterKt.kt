/*
 * Looks up the gift-batter sheet's five views by com.global.live.R ids on any View receiver, with
 * no result stored between reads.
 */
package kotlinx.android.synthetic.main.sheet_live_gift_batter.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.iv_gift_batter_masking: com.global.live.widget.StretchedImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_gift_batter_masking, com.global.live.widget.StretchedImageView::class.java)

public val android.view.View.iv_send_lottie: com.global.live.widget.pag.MyPAGView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_send_lottie, com.global.live.widget.pag.MyPAGView::class.java)

/**
 * Typed RoomGiftDoubleHitCircleView here, while the sheet_live_greedy package declares a property
 * of the same name as a ConstraintLayout with an id from a different R class. The import in a
 * caller decides which type and id it gets.
 */
public val android.view.View.layout_sheet_dialog: com.global.live.ui.live.view.djs.RoomGiftDoubleHitCircleView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.layout_sheet_dialog, com.global.live.ui.live.view.djs.RoomGiftDoubleHitCircleView::class.java)

public val android.view.View.ll_gift_batter_count: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_batter_count, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_batter_num: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_batter_num, android.widget.LinearLayout::class.java)
