/*
 * Builds the list of choices in code at construction: a room type without games becomes one
 * tappable row, and a type with games becomes a header followed by one row per game. Every row
 * calls switchTo with its type and, for a game row, its game. switchTo sends the change for the
 * current room and, on success, asks RoomHeartManager to refresh the room detail before closing
 * the sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.net.json.GameTagJson
import com.global.live.ui.live.net.json.RoomTypeJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The room types the owner can switch the room to (room_types of the room detail), with the games
 * of a game type; a tap switches the room (updateRoomType) and reloads its detail.
 */
class SwitchRoomTypeSheet(activity: Activity, roomTypes: RoomTypesJson) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }

    override fun getLayoutResId(): Int = R.layout.sheet_switch_room_type

    init {
        findViewById<TextView>(R.id.tv_title).text = roomTypes.default
        val list = findViewById<LinearLayout>(R.id.ll_types)
        roomTypes.list?.forEach { type ->
            val games = type.list
            // A null or empty game list gives a single row with no icon, labelled by title, or by
            // name when title is null.
            if (games.isNullOrEmpty()) {
                list.addView(row(null, type.title ?: type.name) { switchTo(type, null) })
            } else {
                list.addView(TextView(context).apply {
                    text = type.header_title ?: type.title ?: type.name
                    setTextColor(Color.parseColor("#B3FFFFFF"))
                    setPadding(0, UIUtils.dpToPx(8f), 0, UIUtils.dpToPx(4f))
                })
                games.forEach { game -> list.addView(row(game.img, game.title) { switchTo(type, game) }) }
            }
        }
    }

    private fun switchTo(type: RoomTypeJson, game: GameTagJson?) {
        val roomId = RoomInstance.getInstance().roomId
        // bindUntilEvent ties the request to the sheet, so a result arriving after that event is
        // not delivered. For a type without games the game tag sent is null.
        roomApi.updateRoomType(roomId, type.room_type, game?.game_tag, "switch_room_type").mainThread()
            .compose(bindUntilEvent()).progressSubscribe({
                RoomHeartManager.getInstance().refreshDetail(false)
                dismiss()
            }, context, true)
    }

    private fun row(icon: String?, title: String?, onClick: () -> Unit): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, UIUtils.dpToPx(8f), 0, UIUtils.dpToPx(8f))
        // Type rows pass no icon and hold only the text; game rows put a 36 dp image before it.
        if (icon != null) {
            addView(ImageView(context).apply { glideLoad(icon) }, LinearLayout.LayoutParams(UIUtils.dpToPx(36f), UIUtils.dpToPx(36f)))
        }
        addView(TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
            setPaddingRelative(UIUtils.dpToPx(8f), 0, 0, 0)
        })
        setOnClickListener { onClick() }
    }
}
