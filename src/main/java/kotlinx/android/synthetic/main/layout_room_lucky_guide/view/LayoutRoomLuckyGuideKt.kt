/*
 * Finds the guide's close ImageView by its com.global.live.room.R id under any View receiver.
 */
package kotlinx.android.synthetic.main.layout_room_lucky_guide.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.iv_guide_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_guide_close, android.widget.ImageView::class.java)
