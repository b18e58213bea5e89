/*
 * Adds five View properties, each resolved from com.global.live.R by KaceViewUtils.findViewById
 * against the receiving View. tv_coins, tv_name and tv_time are typed FakeBoldTextView and
 * avatar_view uses the project's AvatarView, so results come back typed without casts at call
 * sites.
 */
package kotlinx.android.synthetic.main.item_live_red_golds.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.avatar_view: com.global.live.ui.live.view.AvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_view, com.global.live.ui.live.view.AvatarView::class.java)

public val android.view.View.ll_lucky: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_lucky, android.widget.LinearLayout::class.java)

public val android.view.View.tv_coins: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_coins, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_name: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_name, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.tv_time: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_time, com.global.live.widget.FakeBoldTextView::class.java)
