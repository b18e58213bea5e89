/*
 * Gives Activity and Fragment code typed access to three views of the live-game layout, read as
 * properties by name. Each public getter casts its receiver to AndroidExtensionsBase and reads a
 * private extension of the same name. That extension calls findViewByIdCached with the room
 * module's ID and the expected view class.
 */
package kotlinx.android.synthetic.main.activity_live_game

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only hosts that do can use these properties.
 */
val Activity.iv_room_bg
    get() = (this as AndroidExtensionsBase).iv_room_bg
val Fragment.iv_room_bg
    get() = (this as AndroidExtensionsBase).iv_room_bg
private val AndroidExtensionsBase.iv_room_bg: ImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_room_bg, android.widget.ImageView::class.java)

val Activity.fl_container
    get() = (this as AndroidExtensionsBase).fl_container
val Fragment.fl_container
    get() = (this as AndroidExtensionsBase).fl_container
private val AndroidExtensionsBase.fl_container: FrameLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.fl_container, android.widget.FrameLayout::class.java)

val Activity.view_bg_top_need_obscuration
    get() = (this as AndroidExtensionsBase).view_bg_top_need_obscuration
val Fragment.view_bg_top_need_obscuration
    get() = (this as AndroidExtensionsBase).view_bg_top_need_obscuration
private val AndroidExtensionsBase.view_bg_top_need_obscuration: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.view_bg_top_need_obscuration, android.view.View::class.java)
