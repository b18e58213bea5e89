/*
 * Exposes five child views as extension properties on any View, each reading one resource ID and
 * asking KaceViewUtils.findViewById for that ID and widget class, with the receiver view as the
 * first argument.
 */
package kotlinx.android.synthetic.main.activity_family_mission_list.view

import android.view.View
import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.kanyun.kace.KaceViewUtils

/**
 * Nothing is held in a backing field, so every read of this property or of the four below calls
 * the lookup again on the current receiver.
 */
public val View.titleView: CommonTitleView
    get() = KaceViewUtils.findViewById(this, R.id.titleView, CommonTitleView::class.java)

public val View.refreshLayout: BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, BaseSmartRefreshLoadLayout::class.java)

public val View.win_cover: WebImageView
    get() = KaceViewUtils.findViewById(this, R.id.win_cover, WebImageView::class.java)

public val View.tv_task_prize_count: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_task_prize_count, FakeBoldTextView::class.java)

public val View.tv_task_desc: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_task_desc, FakeBoldTextView::class.java)
