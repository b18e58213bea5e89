/*
 * Adds tv_gift_desc and wiv_gift_icon to any View, resolving ids from com.global.live.room.R via
 * KaceViewUtils.findViewById and typing them as FilletLabelTextView and WebImageView.
 */
package kotlinx.android.synthetic.main.layout_prize_award.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.tv_gift_desc: com.global.live.widget.fillet.FilletLabelTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_gift_desc, com.global.live.widget.fillet.FilletLabelTextView::class.java)

public val android.view.View.wiv_gift_icon: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.wiv_gift_icon, com.global.live.widget.WebImageView::class.java)
