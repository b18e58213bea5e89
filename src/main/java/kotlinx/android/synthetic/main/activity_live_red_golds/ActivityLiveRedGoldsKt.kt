/*
 * Exposes twenty-eight views found by id under com.global.live.room.R as typed properties on
 * Activity and Fragment. Each view gets a private inline getter on AndroidExtensionsBase, which
 * passes the receiver, the id and the expected class to findViewByIdCached. It also gets two
 * public getters that cast the Activity or Fragment to AndroidExtensionsBase and use that getter.
 * All seventeen names of activity_family_red_golds reappear here, four of them with a different
 * declared type, so the imported package decides both the R class and the type a call site sees.
 * Nothing is stored, and each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_live_red_golds

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * iv_top has the same type as in activity_family_red_golds, ImageView, but takes its id from
 * com.global.live.room.R.
 */
private inline val AndroidExtensionsBase.iv_top: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_top, android.widget.ImageView::class.java)

/**
 * Trace: activity.iv_top casts the activity, then returns findViewByIdCached(activity,
 * R.id.iv_top, ImageView::class.java), using the room module's R.
 */
public val Activity.iv_top: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_top

/**
 * With a fragment receiver, the fragment itself is cast and handed to the lookup; a fragment that
 * is not an AndroidExtensionsBase throws ClassCastException.
 */
public val Fragment.iv_top: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_top

/**
 * LinearLayout here versus FrameLayout in activity_family_red_golds; calls that only LinearLayout
 * has compile only against this package's property.
 */
private inline val AndroidExtensionsBase.ll_header: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_header, android.widget.LinearLayout::class.java)

public val Activity.ll_header: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_header

public val Fragment.ll_header: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_header

/**
 * ll_success and ll_failed keep the same LinearLayout type as in activity_family_red_golds.
 */
private inline val AndroidExtensionsBase.ll_success: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_success, android.widget.LinearLayout::class.java)

public val Activity.ll_success: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_success

public val Fragment.ll_success: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_success

/**
 * tv_you_get and tv_you_get_count are separate TextView ids; the shared prefix does not link their
 * lookups.
 */
private inline val AndroidExtensionsBase.tv_you_get: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_you_get, android.widget.TextView::class.java)

public val Activity.tv_you_get: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_you_get

public val Fragment.tv_you_get: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_you_get

/**
 * This is the first of three ImageViews whose ids end in _gold_icon, and each of them is a
 * separate lookup.
 */
private inline val AndroidExtensionsBase.iv_success_gold_icon: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_success_gold_icon, android.widget.ImageView::class.java)

public val Activity.iv_success_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_success_gold_icon

public val Fragment.iv_success_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_success_gold_icon

private inline val AndroidExtensionsBase.tv_you_get_count: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_you_get_count, android.widget.TextView::class.java)

public val Activity.tv_you_get_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_you_get_count

public val Fragment.tv_you_get_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_you_get_count

/**
 * tv_packet_from has no counterpart in activity_family_red_golds; it is one of the eleven names
 * found only here.
 */
private inline val AndroidExtensionsBase.tv_packet_from: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_packet_from, android.widget.TextView::class.java)

public val Activity.tv_packet_from: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_packet_from

public val Fragment.tv_packet_from: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_packet_from

/**
 * avatar_view and avatar_view_failed share the AvatarView type but are distinct ids, so each
 * resolves to its own view.
 */
private inline val AndroidExtensionsBase.avatar_view: com.global.live.ui.live.view.AvatarView
    get() = findViewByIdCached(this, com.global.live.room.R.id.avatar_view, com.global.live.ui.live.view.AvatarView::class.java)

public val Activity.avatar_view: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

/**
 * Plain TextView here, FakeBoldTextView in activity_family_red_golds; code relying on
 * FakeBoldTextView members compiles only with that import.
 */
private inline val AndroidExtensionsBase.tv_nick: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_nick, android.widget.TextView::class.java)

public val Activity.tv_nick: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick

public val Fragment.tv_nick: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick

private inline val AndroidExtensionsBase.ll_failed: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_failed, android.widget.LinearLayout::class.java)

public val Activity.ll_failed: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_failed

public val Fragment.ll_failed: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_failed

private inline val AndroidExtensionsBase.avatar_view_failed: com.global.live.ui.live.view.AvatarView
    get() = findViewByIdCached(this, com.global.live.room.R.id.avatar_view_failed, com.global.live.ui.live.view.AvatarView::class.java)

public val Activity.avatar_view_failed: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_view_failed

public val Fragment.avatar_view_failed: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_view_failed

/**
 * tv_golds_from_failed is a plain TextView found only in this package.
 */
private inline val AndroidExtensionsBase.tv_golds_from_failed: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_golds_from_failed, android.widget.TextView::class.java)

public val Activity.tv_golds_from_failed: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_golds_from_failed

public val Fragment.tv_golds_from_failed: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_golds_from_failed

/**
 * tv_nick_failed stays a TextView in both packages, unlike tv_nick above.
 */
private inline val AndroidExtensionsBase.tv_nick_failed: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_nick_failed, android.widget.TextView::class.java)

public val Activity.tv_nick_failed: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick_failed

public val Fragment.tv_nick_failed: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_nick_failed

/**
 * ll_red_golds_info_layout, tv_red_golds_info and iv_red_golds_info_arrow are three separate
 * lookups, one per id, each with its own declared type.
 */
private inline val AndroidExtensionsBase.ll_red_golds_info_layout: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_red_golds_info_layout, android.widget.LinearLayout::class.java)

public val Activity.ll_red_golds_info_layout: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_red_golds_info_layout

public val Fragment.ll_red_golds_info_layout: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_red_golds_info_layout

/**
 * Typed as the app's FilletTextView, so its own members are reachable without a cast.
 */
private inline val AndroidExtensionsBase.tv_red_golds_info: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_red_golds_info, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.tv_red_golds_info: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_red_golds_info

public val Fragment.tv_red_golds_info: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_red_golds_info

/**
 * RtlImageView rather than ImageView; if the widget changes, the class literal and the declared
 * type must be changed together.
 */
private inline val AndroidExtensionsBase.iv_red_golds_info_arrow: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_red_golds_info_arrow, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_red_golds_info_arrow: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_red_golds_info_arrow

public val Fragment.iv_red_golds_info_arrow: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_red_golds_info_arrow

/**
 * The library's SmartRefreshLayout is a separate id and type from refreshLayout further down.
 */
private inline val AndroidExtensionsBase.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.smartRefreshLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java)

public val Activity.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefreshLayout

public val Fragment.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefreshLayout

/**
 * root is a CoordinatorLayout in both packages; only the R class differs.
 */
private inline val AndroidExtensionsBase.root: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.root, androidx.coordinatorlayout.widget.CoordinatorLayout::class.java)

public val Activity.root: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = (this as AndroidExtensionsBase).root

public val Fragment.root: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = (this as AndroidExtensionsBase).root

/**
 * appbar keeps Material's AppBarLayout type, as in activity_family_red_golds.
 */
private inline val AndroidExtensionsBase.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.appbar, com.google.android.material.appbar.AppBarLayout::class.java)

public val Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

public val Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

/**
 * Declared as plain View, so only View members are available; activity_family_red_golds declares
 * view_appbar_top as LinearLayout.
 */
private inline val AndroidExtensionsBase.view_appbar_top: android.view.View
    get() = findViewByIdCached(this, com.global.live.room.R.id.view_appbar_top, android.view.View::class.java)

/**
 * Trace: activity.view_appbar_top returns findViewByIdCached(activity, R.id.view_appbar_top,
 * View::class.java) with no narrower type.
 */
public val Activity.view_appbar_top: android.view.View
    get() = (this as AndroidExtensionsBase).view_appbar_top

public val Fragment.view_appbar_top: android.view.View
    get() = (this as AndroidExtensionsBase).view_appbar_top

/**
 * tv_opened, tv_recv_coins and tv_total_coins are TextViews here as in activity_family_red_golds,
 * interleaved with their own ImageView properties.
 */
private inline val AndroidExtensionsBase.tv_opened: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_opened, android.widget.TextView::class.java)

public val Activity.tv_opened: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_opened

public val Fragment.tv_opened: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_opened

private inline val AndroidExtensionsBase.tv_recv_coins: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_recv_coins, android.widget.TextView::class.java)

public val Activity.tv_recv_coins: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_recv_coins

public val Fragment.tv_recv_coins: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_recv_coins

/**
 * iv_recv_gold_icon sits between the TextViews it is declared with; the order of declarations has
 * no effect on the lookups.
 */
private inline val AndroidExtensionsBase.iv_recv_gold_icon: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_recv_gold_icon, android.widget.ImageView::class.java)

public val Activity.iv_recv_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_recv_gold_icon

public val Fragment.iv_recv_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_recv_gold_icon

private inline val AndroidExtensionsBase.tv_total_coins: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_total_coins, android.widget.TextView::class.java)

public val Activity.tv_total_coins: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_total_coins

public val Fragment.tv_total_coins: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_total_coins

private inline val AndroidExtensionsBase.iv_total_gold_icon: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_total_gold_icon, android.widget.ImageView::class.java)

public val Activity.iv_total_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_total_gold_icon

public val Fragment.iv_total_gold_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_total_gold_icon

/**
 * BaseSmartRefreshLayout here, while activity_family_red_golds and activity_gift_received declare
 * refreshLayout as BaseSmartRefreshLoadLayout; the type seen depends on the import.
 */
private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLayout::class.java)

/**
 * Importing this refreshLayout together with another package's refreshLayout in one source file
 * makes the name ambiguous on an Activity receiver, so one of them must be imported under an
 * alias.
 */
public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

/**
 * empty_view keeps the app's EmptyView type, matching activity_family_red_golds.
 */
private inline val AndroidExtensionsBase.empty_view: com.global.live.widget.EmptyView
    get() = findViewByIdCached(this, com.global.live.room.R.id.empty_view, com.global.live.widget.EmptyView::class.java)

public val Activity.empty_view: com.global.live.widget.EmptyView
    get() = (this as AndroidExtensionsBase).empty_view

public val Fragment.empty_view: com.global.live.widget.EmptyView
    get() = (this as AndroidExtensionsBase).empty_view

/**
 * titleView is declared alike in activity_live_log and activity_live_log_details, and all of them
 * read the id from com.global.live.room.R.
 */
private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.room.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

/**
 * Last property; a new view needs a private inline getter plus Activity and Fragment getters with
 * a matching id and class.
 */
public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView
