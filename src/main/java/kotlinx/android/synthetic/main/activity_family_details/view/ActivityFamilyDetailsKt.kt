/*
 * Maps ids from com.global.live.app.R, not the room module's R used by the create-live files, to
 * typed properties on any View. Each getter passes the receiver, the id and a widget class to
 * KaceViewUtils.findViewById, and returns the result typed as that class. No field backs any
 * property, so every read is a fresh lookup. Callers that touch a view often can keep the result
 * in a local. Adding a view means adding one more property of this form, with a matching id and
 * class.
 */
package kotlinx.android.synthetic.main.activity_family_details.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.ui.live.view.AvatarView
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The declared type and the Class argument must name the same widget class, because the getter's
 * return type comes from that argument.
 */
public val View.ll_header: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_header, FrameLayout::class.java)

public val View.win_header_bg: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.win_header_bg, ImageView::class.java)

/**
 * SmartRefreshLayout and ClassicsHeader come from the scwang smart refresh library. This property
 * only finds the layout; it sets up no refresh behaviour.
 */
public val View.smartRefresh: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.smartRefresh, SmartRefreshLayout::class.java)

public val View.classicsHeader: ClassicsHeader
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.classicsHeader, ClassicsHeader::class.java)

/**
 * This property is named root but typed CoordinatorLayout, and it is looked up by the root id like
 * any other child. It is a different thing from View.getRootView on the receiver.
 */
public val View.root: CoordinatorLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.root, CoordinatorLayout::class.java)

/**
 * AppBarLayout comes from the Material library. The getter returns it without attaching any
 * listeners.
 */
public val View.appbar: AppBarLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.appbar, AppBarLayout::class.java)

public val View.view_appbar_top: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.view_appbar_top, LinearLayout::class.java)

public val View.ll_family_desc: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_family_desc, LinearLayout::class.java)

/**
 * ImgCardView, like the Fillet and FakeBold types below, is a widget class from this project. The
 * lookup uses it only as the class token for the typed result.
 */
public val View.win_cover: ImgCardView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.win_cover, ImgCardView::class.java)

public val View.fl_family: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_family, FrameLayout::class.java)

public val View.tv_family_name: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_family_name, TextView::class.java)

public val View.tv_family_id: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_family_id, TextView::class.java)

public val View.tv_family_count: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_family_count, TextView::class.java)

public val View.span_start: Space
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.span_start, Space::class.java)

public val View.tv_count: FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_count, FilletTextView::class.java)

public val View.ll_brief: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_brief, FilletLinearLayout::class.java)

public val View.fl_family_brief: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_family_brief, FrameLayout::class.java)

public val View.tv_brief: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_brief, TextView::class.java)

public val View.iv_edit_bio: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_edit_bio, ImageView::class.java)

public val View.tv_topic_bio: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_topic_bio, TextView::class.java)

/**
 * The getter sets no adapter or layout manager; it only returns the RecyclerView it finds.
 */
public val View.rcv_bio: RecyclerView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.rcv_bio, RecyclerView::class.java)

public val View.fl_family_task: FilletLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_family_task, FilletLayout::class.java)

/**
 * AvatarView is imported from com.global.live.ui.live.view, a different package from the widget
 * package that supplies the other project types here.
 */
public val View.av_self: AvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.av_self, AvatarView::class.java)

public val View.tv_level: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_level, TextView::class.java)

public val View.tv_integral: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_integral, TextView::class.java)

/**
 * Three task text views share the FakeBoldTextView type. Switching one to plain TextView means
 * editing both the property type and its Class argument, and callers that use FakeBoldTextView
 * members would stop compiling.
 */
public val View.tv_task_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_task_name, FakeBoldTextView::class.java)

public val View.tv_task_prize_count: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_task_prize_count, FakeBoldTextView::class.java)

public val View.tv_task_prize_desc: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_task_prize_desc, FakeBoldTextView::class.java)

public val View.tv_task_go: FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_task_go, FilletTextView::class.java)

public val View.iv_task_finish: FilletImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_task_finish, FilletImageView::class.java)

public val View.fl_indicator: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_indicator, FrameLayout::class.java)

/**
 * MagicIndicator and the ViewPager2 below are separate lookups, and nothing in this file links
 * them. Any pairing of tabs with pages is left to the caller.
 */
public val View.indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.indicator, MagicIndicator::class.java)

/**
 * Lower-case viewpager is a different id, from a different R class, than the viewPager in the
 * create-live files. Which of the two View extensions applies depends on which package the caller
 * imports.
 */
public val View.viewpager: ViewPager2
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.viewpager, ViewPager2::class.java)

public val View.fl_title_nav: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_title_nav, FrameLayout::class.java)

public val View.iv_ask: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_ask, ImageView::class.java)

public val View.iv_more: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_more, ImageView::class.java)

public val View.fl_title: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_title, FrameLayout::class.java)

public val View.ic_arrow_left: RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ic_arrow_left, RtlImageView::class.java)

public val View.tv_family_top_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_family_top_name, FakeBoldTextView::class.java)

/**
 * iv_ask_black and iv_more_black are ids distinct from iv_ask and iv_more, and each of the four is
 * looked up on its own.
 */
public val View.iv_ask_black: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_ask_black, ImageView::class.java)

public val View.iv_more_black: ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.iv_more_black, ImageView::class.java)

public val View.fl_guide: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_guide, FrameLayout::class.java)

public val View.fl_join: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.fl_join, FrameLayout::class.java)

public val View.tv_join: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_join, FakeBoldTextView::class.java)

public val View.ll_invite_enter: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_invite_enter, LinearLayout::class.java)

/**
 * tv_invite and tv_enter_family_group_chat are both typed FilletTextView. Each read searches from
 * the receiver again.
 */
public val View.tv_invite: FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_invite, FilletTextView::class.java)

public val View.tv_enter_family_group_chat: FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_enter_family_group_chat, FilletTextView::class.java)
