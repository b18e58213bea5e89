/*
 * Resolves three views of the user-guide-gift layout, a FilletLayout container and two TextViews,
 * by com.global.live.room.R ids, with each read calling KaceViewUtils.findViewById on the
 * receiver.
 */
package kotlinx.android.synthetic.main.layout_user_guide_gift.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.ftl_guide_mic_title: com.global.live.widget.fillet.FilletLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ftl_guide_mic_title, com.global.live.widget.fillet.FilletLayout::class.java)

public val android.view.View.tv_guide_xin: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_guide_xin, android.widget.TextView::class.java)

public val android.view.View.tv_guide_mic_title: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_guide_mic_title, android.widget.TextView::class.java)
