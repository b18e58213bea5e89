/*
 * A full-screen dimmed overlay with a sideways-scrolling row of recommended rooms above the Keep
 * and Exit buttons. showLayout makes it visible and fetches the rooms for roomId, filling the row
 * when they arrive. Every close path (a tap outside, either button, a room tap) runs
 * hideMoreRecRoomsLayout, which hides the view and calls the callback given to
 * setRemoveMoreRoomView. onFloating and onExit run after the close.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.RoomJson
import com.global.live.R
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.ext.dp
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.RxLifecycleUtil

/**
 * What a party-room guest sees on a back press: the rooms recommended on quitting (a tap opens
 * one) over the "Keep" and "Exit" choices. Closing it hands back to the holder through the remove
 * callback.
 */
class RoomMoreRecommendView(context: Context) : FrameLayout(context) {

    var roomId: Long? = null
    var onFloating: (() -> Unit)? = null
    var onExit: (() -> Unit)? = null
    /**
     * Set through setRemoveMoreRoomView; while it is null, closing only hides the view.
     */
    private var removeMoreRoomView: (() -> Unit)? = null

    private val llRooms = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(Color.parseColor("#CC000000"))
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // This empty listener keeps taps inside the content from falling through to the
            // overlay's close listener.
            setOnClickListener { }
        }
        // The scroll view lets a long list scroll sideways while the content stays sized to fit
        // and centered.
        content.addView(HorizontalScrollView(context).apply { addView(llRooms) }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val size = 72.dp.toInt()
        buttons.addView(button(R.string.Keep, "#FF3E7EE2") {
            hideMoreRecRoomsLayout()
            onFloating?.invoke()
        }, LinearLayout.LayoutParams(size, size).apply { marginEnd = 40.dp.toInt() })
        buttons.addView(button(R.string.Exit, "#FFFB3958") {
            hideMoreRecRoomsLayout()
            onExit?.invoke()
        }, LinearLayout.LayoutParams(size, size))
        content.addView(buttons, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 32.dp.toInt()
        })
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // A tap on the dimmed area outside the content closes the view.
        setOnClickListener { hideMoreRecRoomsLayout() }
    }

    private fun button(textId: Int, color: String, onClick: () -> Unit) = TextView(context).apply {
        setText(textId)
        setTextColor(Color.WHITE)
        textSize = 13f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(color))
        }
        setOnClickListener { onClick() }
    }

    fun setRemoveMoreRoomView(callback: () -> Unit) {
        removeMoreRoomView = callback
    }

    /** Shows the choices at once and the recommended rooms once they are loaded. */
    fun showLayout() {
        visibility = VISIBLE
        // The error handler is empty, so a failed load leaves the row as it was and only the
        // buttons are new.
        RoomApi().moreRecRoomOnQuit(roomId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({ json -> json?.list?.let { showRooms(it) } }, {})
    }

    /**
     * Clears old items first, so a second call replaces the row instead of appending to it; an
     * empty list leaves an empty row.
     */
    private fun showRooms(rooms: List<RoomJson>) {
        llRooms.removeAllViews()
        val cover = 72.dp.toInt()
        for (room in rooms) {
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setOnClickListener {
                    // Closes the overlay before opening the room, so the holder's remove callback
                    // runs first.
                    hideMoreRecRoomsLayout()
                    OpenRoomUtils.openRoom(context, room.room_id)
                }
            }
            item.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                glideLoad(room.cover)
            }, LinearLayout.LayoutParams(cover, cover))
            item.addView(TextView(context).apply {
                text = room.title
                setTextColor(Color.WHITE)
                textSize = 11f
                maxLines = 1
                // Caps the title at the cover width, so a long title does not widen the item
                // beyond its 72dp cover.
                maxWidth = cover
            })
            llRooms.addView(item, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = 6.dp.toInt()
                marginEnd = 6.dp.toInt()
            })
        }
    }

    fun hideMoreRecRoomsLayout() {
        visibility = GONE
        removeMoreRoomView?.invoke()
    }
}
