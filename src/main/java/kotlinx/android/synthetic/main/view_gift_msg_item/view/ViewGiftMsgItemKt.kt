/*
 * Reaches the parts of one gift message item by ids from com.global.live.R, through
 * KaceViewUtils.findViewById on the receiver view. These are the from and to avatars and
 * nicknames, the background, the gift image and the count rows.
 */
package kotlinx.android.synthetic.main.view_gift_msg_item.view

import com.kanyun.kace.KaceViewUtils

/**
 * avatar_view_from and avatar_view_to share the LiveAvatarView type and differ only in id.
 */
public val android.view.View.avatar_view_from: com.global.live.ui.live.view.LiveAvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_view_from, com.global.live.ui.live.view.LiveAvatarView::class.java)

public val android.view.View.avatar_view_to: com.global.live.ui.live.view.LiveAvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_view_to, com.global.live.ui.live.view.LiveAvatarView::class.java)

/**
 * Several names here recur in the view_gift_msg_new_item view package with other types and
 * com.global.live.room.R ids. There, iv_bg is RtlImageView, iv_gift is ImageView and tv_nick_from
 * is FakeBoldTextView.
 */
public val android.view.View.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val android.view.View.iv_gift: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_gift, com.global.live.widget.WebImageView::class.java)

public val android.view.View.ll_count: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_count, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_num: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_num, android.widget.LinearLayout::class.java)

/**
 * Plain TextView, while tv_nick_to below is a FakeBoldTextView.
 */
public val android.view.View.tv_nick_from: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_nick_from, android.widget.TextView::class.java)

public val android.view.View.tv_nick_to: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_nick_to, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.ll_to: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_to, android.widget.LinearLayout::class.java)
