/*
 * Gives a LiveAnimView and a FilletTextView message by ids from com.global.live.room.R, looked up
 * under the receiver View through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.view_gift_other_anim.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.live_anim_view: com.global.live.ui.live.view.LiveAnimView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.live_anim_view, com.global.live.ui.live.view.LiveAnimView::class.java)

public val android.view.View.tv_message: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_message, com.global.live.widget.fillet.FilletTextView::class.java)
