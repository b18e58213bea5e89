/*
 * Exposes fifty-two views of the live user gift sheet as extension properties on View, each
 * resolving a com.global.live.R id through KaceViewUtils.findViewById with the receiver, the id
 * and the expected class. There are no Activity or Fragment variants, so callers reach these views
 * through a View receiver such as the sheet's root. Nothing is stored in this file, so every read
 * does a fresh lookup; code that touches the same view in a loop or in frequent callbacks can keep
 * it in a local instead.
 */
package kotlinx.android.synthetic.main.sheet_live_user_gift.view

import com.kanyun.kace.KaceViewUtils

/**
 * Typed as plain View, so only base View methods are available without a cast, whatever concrete
 * class the layout uses.
 */
public val android.view.View.backback_send: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.backback_send, android.view.View::class.java)

/**
 * fl_all, fl_count, fl_others, fl_switch, fl_tip_content and fl_top all share the FrameLayout type
 * and differ only by id, so swapping two of these ids in the layout still compiles and silently
 * binds the wrong container.
 */
public val android.view.View.fl_all: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_all, android.widget.FrameLayout::class.java)

public val android.view.View.fl_count: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_count, android.widget.FrameLayout::class.java)

public val android.view.View.fl_others: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_others, android.widget.FrameLayout::class.java)

public val android.view.View.fl_switch: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_switch, android.widget.FrameLayout::class.java)

public val android.view.View.fl_tip_content: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_tip_content, android.widget.FrameLayout::class.java)

public val android.view.View.fl_top: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_top, android.widget.FrameLayout::class.java)

/**
 * Typed as a framework HorizontalScrollView, so scroll position and smooth scrolling are available
 * on it directly.
 */
public val android.view.View.hsv_avatar: android.widget.HorizontalScrollView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.hsv_avatar, android.widget.HorizontalScrollView::class.java)

public val android.view.View.iv_all: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_all, android.widget.ImageView::class.java)

/**
 * iv_arrow, iv_cp and iv_more use the project's RtlImageView, while iv_all, iv_bag and
 * iv_gold_arrow are plain ImageViews. Changing one group's class in the layout needs both the
 * class argument and the declared type changed here.
 */
public val android.view.View.iv_arrow: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_arrow, com.global.live.widget.RtlImageView::class.java)

public val android.view.View.iv_bag: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bag, android.widget.ImageView::class.java)

public val android.view.View.iv_cp: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_cp, com.global.live.widget.RtlImageView::class.java)

public val android.view.View.iv_gold_arrow: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_gold_arrow, android.widget.ImageView::class.java)

/**
 * Typed as WebImageView, unlike the other iv_ properties in this file.
 */
public val android.view.View.iv_guide: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_guide, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_more: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_more, com.global.live.widget.RtlImageView::class.java)

/**
 * ll_avatar, ll_avatar_container and ll_avatar_container_other are all LinearLayouts told apart
 * only by id, so each caller must pick the intended one by name.
 */
public val android.view.View.ll_avatar: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_avatar, android.widget.LinearLayout::class.java)

public val android.view.View.ll_avatar_container: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_avatar_container, android.widget.LinearLayout::class.java)

public val android.view.View.ll_avatar_container_other: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_avatar_container_other, android.widget.LinearLayout::class.java)

public val android.view.View.ll_bag: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_bag, android.widget.LinearLayout::class.java)

public val android.view.View.ll_cnt: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_cnt, android.widget.LinearLayout::class.java)

public val android.view.View.ll_coin: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_coin, android.widget.LinearLayout::class.java)

/**
 * ll_first_charge_bg, ll_first_charge_time and ll_frist_charge are separate ids. The last one is
 * spelled frist, and that spelling must match the layout id exactly.
 */
public val android.view.View.ll_first_charge_bg: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_first_charge_bg, android.widget.LinearLayout::class.java)

public val android.view.View.ll_first_charge_time: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_first_charge_time, android.widget.LinearLayout::class.java)

public val android.view.View.ll_frist_charge: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_frist_charge, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_aristocracy: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_aristocracy, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_tip: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_tip, android.widget.LinearLayout::class.java)

public val android.view.View.ll_gift_tip_more: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_tip_more, android.widget.LinearLayout::class.java)

public val android.view.View.ll_group_tip: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_group_tip, android.widget.LinearLayout::class.java)

public val android.view.View.ll_index: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_index, android.widget.LinearLayout::class.java)

public val android.view.View.ll_send: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_send, android.widget.LinearLayout::class.java)

/**
 * Named only sheet and typed as plain View, so any container methods need a cast to the layout's
 * actual class.
 */
public val android.view.View.sheet: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.sheet, android.view.View::class.java)

public val android.view.View.tv_all: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_all, android.widget.TextView::class.java)

public val android.view.View.tv_all_mic: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_all_mic, android.widget.TextView::class.java)

public val android.view.View.tv_all_type: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_all_type, android.widget.TextView::class.java)

public val android.view.View.tv_backpack: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_backpack, android.widget.TextView::class.java)

/**
 * Unlike tv_backpack and tv_backpack_send, this one is a FilletTextView, so that class's API is
 * available only through this property.
 */
public val android.view.View.tv_backpack_red: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_backpack_red, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.tv_backpack_send: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_backpack_send, android.widget.TextView::class.java)

public val android.view.View.tv_balance: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_balance, android.widget.TextView::class.java)

public val android.view.View.tv_before_money: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_before_money, android.widget.TextView::class.java)

/**
 * Typed AutoResizeTextView rather than TextView, so that class's own API is reachable without a
 * cast.
 */
public val android.view.View.tv_count: com.global.live.widget.AutoResizeTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_count, com.global.live.widget.AutoResizeTextView::class.java)

public val android.view.View.tv_cp: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_cp, android.widget.TextView::class.java)

public val android.view.View.tv_cp_type: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_cp_type, android.widget.TextView::class.java)

public val android.view.View.tv_gift_tip_more: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_gift_tip_more, android.widget.TextView::class.java)

/**
 * Typed UrlSpanTextView, the only view of that class in this file.
 */
public val android.view.View.tv_gift_tip_text: com.global.live.widget.common.UrlSpanTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_gift_tip_text, com.global.live.widget.common.UrlSpanTextView::class.java)

/**
 * tv_message is a FilletTextView while most other tv_ properties here are plain TextViews.
 */
public val android.view.View.tv_message: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_message, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.tv_money: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_money, android.widget.TextView::class.java)

public val android.view.View.tv_send: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_send, android.widget.TextView::class.java)

public val android.view.View.tv_sp: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_sp, android.widget.TextView::class.java)

public val android.view.View.tv_time: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_time, android.widget.TextView::class.java)

/**
 * Typed as plain View, with only base View methods available.
 */
public val android.view.View.view_line: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.view_line, android.view.View::class.java)

/**
 * Uses the androidx ViewPager class, so code driving it must use that API and not the ViewPager2
 * one.
 */
public val android.view.View.viewpager: androidx.viewpager.widget.ViewPager
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

/**
 * Listed after viewpager, out of the alphabetical order of the rest; the order of properties in
 * this file has no effect on lookup.
 */
public val android.view.View.ll_gift_title: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_gift_title, android.widget.LinearLayout::class.java)
