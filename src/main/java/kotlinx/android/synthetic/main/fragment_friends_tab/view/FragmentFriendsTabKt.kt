/*
 * Extension functions on View that look up seven child widgets by resource id, each through
 * KaceViewUtils.findViewById with the class the result is typed as. Any root View whose hierarchy
 * holds these ids can serve as receiver. The functions share no state and need no call order.
 */
@file:JvmName("FragmentFriendsTabKt")

package kotlinx.android.synthetic.main.fragment_friends_tab.view

import android.view.View
import android.widget.FrameLayout

import com.global.base.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.widget.EmptyView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The receiver must contain R.id.ll_refreshLayout somewhere in its hierarchy. The function keeps
 * no reference of its own, so each call repeats the lookup.
 */
public fun View.getLl_refreshLayout(): SmartRefreshLayout =
        KaceViewUtils.findViewById(this, R.id.ll_refreshLayout, SmartRefreshLayout::class.java)

public fun View.getCh_header_refresh(): ClassicsHeader =
        KaceViewUtils.findViewById(this, R.id.ch_header_refresh, ClassicsHeader::class.java)

public fun View.getFl_my_room_header(): FrameLayout =
        KaceViewUtils.findViewById(this, R.id.fl_my_room_header, FrameLayout::class.java)

public fun View.getMi_select_tab(): MagicIndicator =
        KaceViewUtils.findViewById(this, R.id.mi_select_tab, MagicIndicator::class.java)

public fun View.getFl_rooms_container(): FrameLayout =
        KaceViewUtils.findViewById(this, R.id.fl_rooms_container, FrameLayout::class.java)

public fun View.getRv_rooms(): BaseLoadLayout =
        KaceViewUtils.findViewById(this, R.id.rv_rooms, BaseLoadLayout::class.java)

public fun View.getFl_empty_view(): EmptyView =
        KaceViewUtils.findViewById(this, R.id.fl_empty_view, EmptyView::class.java)
