/*
 * Lets code holding any View reach three views of the live-game layout as properties. Each read
 * passes the receiver, the room module's ID and the expected class to KaceViewUtils.findViewById,
 * so no host cast is needed.
 */
package kotlinx.android.synthetic.main.activity_live_game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils

val View.iv_room_bg: ImageView
	get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_room_bg, android.widget.ImageView::class.java)

val View.fl_container: FrameLayout
	get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_container, android.widget.FrameLayout::class.java)

val View.view_bg_top_need_obscuration: View
	get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.view_bg_top_need_obscuration, android.view.View::class.java)
