/*
 * Exposes the room header's FrameLayout container and two LinearLayout rows by ids from
 * com.global.live.R, each resolved under the receiver View by KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.view_room_header.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.fl_container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_container, android.widget.FrameLayout::class.java)

public val android.view.View.ll_header_room: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_header_room, android.widget.LinearLayout::class.java)

/**
 * ll_header_room and ll_header_join share a type and differ only in id.
 */
public val android.view.View.ll_header_join: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_header_join, android.widget.LinearLayout::class.java)
