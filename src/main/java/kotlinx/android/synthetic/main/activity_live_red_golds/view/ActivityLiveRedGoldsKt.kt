/*
 * Exposes the views of the activity_live_red_golds layout as extension properties on View. Each
 * getter passes its receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. Nothing is cached in this code, so each read repeats the lookup, and
 * keeping the result in a local saves the repeat when one view is used many times. The ids cover a
 * success layout and a failed layout, an info row, an app bar with coin counts, two refresh
 * layouts, an empty view and a title view. Through JvmName, Java sees them as static getters on
 * ActivityLiveRedGoldsKt.
 */
@file:JvmName("ActivityLiveRedGoldsKt")

package kotlinx.android.synthetic.main.activity_live_red_golds.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.global.live.base.refresh.BaseSmartRefreshLayout
import com.global.live.room.R
import com.global.live.widget.CommonTitleView
import com.global.live.widget.EmptyView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.AvatarView
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * View extension properties for the views of the activity_live_red_golds layout.
 */
public val View.iv_top: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_top, ImageView::class.java)

public val View.ll_header: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_header, LinearLayout::class.java)

/**
 * ll_success and ll_failed each have their own avatar and nick views: avatar_view and tv_nick for
 * one, avatar_view_failed and tv_nick_failed for the other. The two sets resolve different ids, so
 * code that fills one layout must use its matching set.
 */
public val View.ll_success: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_success, LinearLayout::class.java)

public val View.tv_you_get: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_you_get, TextView::class.java)

public val View.iv_success_gold_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_success_gold_icon, ImageView::class.java)

public val View.tv_you_get_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_you_get_count, TextView::class.java)

public val View.tv_packet_from: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_packet_from, TextView::class.java)

public val View.avatar_view: AvatarView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view, AvatarView::class.java)

public val View.tv_nick: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_nick, TextView::class.java)

public val View.ll_failed: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_failed, LinearLayout::class.java)

public val View.avatar_view_failed: AvatarView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view_failed, AvatarView::class.java)

public val View.tv_golds_from_failed: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_golds_from_failed, TextView::class.java)

public val View.tv_nick_failed: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_nick_failed, TextView::class.java)

public val View.ll_red_golds_info_layout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_red_golds_info_layout, LinearLayout::class.java)

/**
 * The class argument matches the declared type, here the project widgets FilletTextView and
 * RtlImageView, so a caller gets their own members without a cast.
 */
public val View.tv_red_golds_info: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_red_golds_info, FilletTextView::class.java)

public val View.iv_red_golds_info_arrow: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_red_golds_info_arrow, RtlImageView::class.java)

/**
 * smartRefreshLayout and refreshLayout use separate ids and separate types, SmartRefreshLayout and
 * BaseSmartRefreshLayout. Using one name in place of the other reaches a different view.
 */
public val View.smartRefreshLayout: SmartRefreshLayout
  get() = KaceViewUtils.findViewById(this, R.id.smartRefreshLayout, SmartRefreshLayout::class.java)

/**
 * Despite its name, this looks up the view whose id is R.id.root, typed as CoordinatorLayout. It
 * is not the receiver's own root view.
 */
public val View.root: CoordinatorLayout
  get() = KaceViewUtils.findViewById(this, R.id.root, CoordinatorLayout::class.java)

public val View.appbar: AppBarLayout
  get() = KaceViewUtils.findViewById(this, R.id.appbar, AppBarLayout::class.java)

public val View.view_appbar_top: View
  get() = KaceViewUtils.findViewById(this, R.id.view_appbar_top, View::class.java)

/**
 * tv_opened, tv_recv_coins and tv_total_coins are plain TextViews. Each coin amount has a separate
 * gold icon property, so the text and its icon take two lookups.
 */
public val View.tv_opened: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_opened, TextView::class.java)

public val View.tv_recv_coins: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_recv_coins, TextView::class.java)

public val View.iv_recv_gold_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_recv_gold_icon, ImageView::class.java)

public val View.tv_total_coins: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_total_coins, TextView::class.java)

public val View.iv_total_gold_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_total_gold_icon, ImageView::class.java)

public val View.refreshLayout: BaseSmartRefreshLayout
  get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, BaseSmartRefreshLayout::class.java)

public val View.empty_view: EmptyView
  get() = KaceViewUtils.findViewById(this, R.id.empty_view, EmptyView::class.java)

public val View.titleView: CommonTitleView
  get() = KaceViewUtils.findViewById(this, R.id.titleView, CommonTitleView::class.java)
