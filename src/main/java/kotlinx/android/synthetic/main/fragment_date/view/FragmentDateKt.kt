/*
 * Exposes refreshLayout, iv_bg and ll_circle_bg on any View, found by id from com.global.live.R
 * via KaceViewUtils.findViewById; iv_bg is typed ImageView here but AppCompatImageView in the
 * layout_live_bg package.
 */
package kotlinx.android.synthetic.main.fragment_date.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val android.view.View.iv_bg: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg, android.widget.ImageView::class.java)

public val android.view.View.ll_circle_bg: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_circle_bg, android.widget.LinearLayout::class.java)
