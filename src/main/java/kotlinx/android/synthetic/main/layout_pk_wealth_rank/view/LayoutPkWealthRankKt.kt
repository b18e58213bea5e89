/*
 * Adds rankRefreshLayout and rankEmptyView to any View, found by id from com.global.live.R via
 * KaceViewUtils.findViewById and typed as BaseSmartRefreshLoadLayout and EmptyRelatedView.
 */
package kotlinx.android.synthetic.main.layout_pk_wealth_rank.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.rankRefreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.rankRefreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val android.view.View.rankEmptyView: com.global.live.widget.EmptyRelatedView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.rankEmptyView, com.global.live.widget.EmptyRelatedView::class.java)
