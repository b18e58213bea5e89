package kotlinx.android.synthetic.main.fragment_date.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)
