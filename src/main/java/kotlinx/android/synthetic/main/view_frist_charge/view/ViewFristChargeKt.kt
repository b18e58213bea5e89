/*
 * Offers the first-charge view's parts as View extension properties, each resolved under the
 * receiver by an id from com.global.live.app.R via KaceViewUtils.findViewById. These are three
 * gift slots, two money text views, a message view, a swap count and the iv_bug_or_receive image.
 * Every slot has the same shape, a WebImageView iv_giftN with FakeBoldTextViews tv_giftN and
 * tv_giftN_num, so per-slot code can vary just the index. Many of the same names, ids and types
 * also live in the view_frist_refill view package, so the package a caller imports decides which
 * set it sees.
 */
package kotlinx.android.synthetic.main.view_frist_charge.view

import com.kanyun.kace.KaceViewUtils

/**
 * Slot 1 of 3; the slot 2 and 3 properties differ only in id. A further slot would need both a new
 * id in com.global.live.app.R and a matching property.
 */
public val android.view.View.iv_gift1: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift1, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_gift2: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift2, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_gift3: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift3, com.global.live.widget.WebImageView::class.java)

/**
 * tv_before_money and tv_money are plain TextView, unlike the FakeBoldTextView gift and swap
 * counts.
 */
public val android.view.View.tv_before_money: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_before_money, android.widget.TextView::class.java)

public val android.view.View.tv_gift1: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift1, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_gift1_num: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift1_num, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_gift2: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift2, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_gift2_num: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift2_num, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_gift3: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift3, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_gift3_num: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_gift3_num, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_message: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_message, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.tv_money: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_money, android.widget.TextView::class.java)

public val android.view.View.tv_swap_num: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_swap_num, com.global.live.widget.FakeBoldTextView::class.java)

/**
 * Plain ImageView; the refill package pairs this id with an fl_bug_or_receive FrameLayout that
 * this file does not declare.
 */
public val android.view.View.iv_bug_or_receive: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_bug_or_receive, android.widget.ImageView::class.java)
