/*
 * Gives any View typed access to the live-log sheet's refresh layout, connection switch and two
 * FilletTextViews, each resolved by a com.global.live.room.R id through KaceViewUtils on every
 * read.
 */
package kotlinx.android.synthetic.main.sheet_live_log.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

/**
 * Typed as the project's AppSwitch, so its own API is reachable without a cast.
 */
public val android.view.View.switch_live_connection: com.global.live.widget.AppSwitch
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.switch_live_connection, com.global.live.widget.AppSwitch::class.java)

public val android.view.View.tv_clear_log: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_clear_log, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.tv_send_msg: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_send_msg, com.global.live.widget.fillet.FilletTextView::class.java)
