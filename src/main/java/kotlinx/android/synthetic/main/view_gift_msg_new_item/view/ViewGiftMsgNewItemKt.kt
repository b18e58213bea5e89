/*
 * Reaches the parts of one item in the room-module gift message by ids from
 * com.global.live.room.R, through KaceViewUtils.findViewById on the receiver. These are the from
 * avatar and both nicknames, the background, the gift images, the iv_num_x image, the count rows,
 * the combo coin views and a placeholder View.
 */
package kotlinx.android.synthetic.main.view_gift_msg_new_item.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.avatar_view_from: com.global.live.ui.live.view.LiveAvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.avatar_view_from, com.global.live.ui.live.view.LiveAvatarView::class.java)

/**
 * An RtlImageView here, while the view_gift_msg_item package types the same name as
 * AppCompatImageView.
 */
public val android.view.View.iv_bg: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_bg, com.global.live.widget.RtlImageView::class.java)

public val android.view.View.iv_combo_coin_bg: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_combo_coin_bg, android.widget.ImageView::class.java)

/**
 * Plain ImageView, not the WebImageView that view_gift_msg_item uses for iv_gift; iv_name_gift and
 * iv_num_x are plain ImageView too.
 */
public val android.view.View.iv_gift: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_gift, android.widget.ImageView::class.java)

public val android.view.View.iv_name_gift: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_name_gift, android.widget.ImageView::class.java)

public val android.view.View.iv_num_x: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_num_x, android.widget.ImageView::class.java)

public val android.view.View.ll_count: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_count, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_num: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_gift_num, android.widget.LinearLayout::class.java)

/**
 * tv_combo_coin is the only plain TextView; both nickname properties below are FakeBoldTextView.
 */
public val android.view.View.tv_combo_coin: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_combo_coin, android.widget.TextView::class.java)

public val android.view.View.tv_nick_from: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_nick_from, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_nick_to: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_nick_to, com.global.live.widget.FakeBoldTextView::class.java)

/**
 * Typed as base android.view.View, so only generic View members are available without a cast.
 */
public val android.view.View.view_gift_place_holder: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.view_gift_place_holder, android.view.View::class.java)
