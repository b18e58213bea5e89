/*
 * Offers the first-refill view's parts as View extension properties, each resolved under the
 * receiver by an id from com.global.live.app.R through KaceViewUtils.findViewById. These are three
 * gift slots, a message, a swap count, token text views, the iv_bug_or_receive image and its
 * fl_bug_or_receive FrameLayout. The gift, message, swap and iv_bug_or_receive properties carry
 * the same ids and types as in the view_frist_charge view package. In place of that package's
 * tv_money and tv_before_money, this one has tv_tokens and tv_before_tokens, and it adds
 * fl_bug_or_receive. Code shared between both views therefore compiles against either import only
 * if it avoids those differing names.
 */
package kotlinx.android.synthetic.main.view_frist_refill.view

import com.kanyun.kace.KaceViewUtils

/**
 * The only FrameLayout here; the first-charge package has no property of this name.
 */
public val android.view.View.fl_bug_or_receive: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_bug_or_receive, android.widget.FrameLayout::class.java)

/**
 * Gift slot properties match the first-charge package one for one, with the same id and the same
 * WebImageView or FakeBoldTextView type.
 */
public val android.view.View.iv_gift1: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift1, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_gift2: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift2, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_gift3: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_gift3, com.global.live.widget.WebImageView::class.java)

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

public val android.view.View.tv_swap_num: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_swap_num, com.global.live.widget.FakeBoldTextView::class.java)

/**
 * tv_tokens is an AppCompatTextView while tv_before_tokens below is a plain TextView, so the two
 * need different types if held in fields.
 */
public val android.view.View.tv_tokens: androidx.appcompat.widget.AppCompatTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_tokens, androidx.appcompat.widget.AppCompatTextView::class.java)

public val android.view.View.tv_before_tokens: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_before_tokens, android.widget.TextView::class.java)

public val android.view.View.iv_bug_or_receive: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_bug_or_receive, android.widget.ImageView::class.java)
