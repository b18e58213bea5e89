/*
 * Receives the room types in its start Intent, shows one radio button per type and keeps the
 * picked type in selected. Each pick or preselection enables Go. Go then either opens the room id
 * stored in LiveConfig, or creates a room through RoomApi, stores its id and opens it.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.RoomTypeJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R

/**
 * Create a room when several room types are configured: pick one of [RoomTypesJson.list], then
 * Go creates the room of that type (or opens the user's own room) and enters it.
 */
class LiveCreateActivity2 : BaseActivity() {

    companion object {
        private const val KEY_ROOM_TYPES = "room_types"

        @JvmStatic
        fun open(context: Context, roomTypes: RoomTypesJson) {
            // RoomTypesJson travels as a Parcelable extra and is read back with getParcelableExtra
            // in initView.
            context.startActivity(Intent(context, LiveCreateActivity2::class.java).putExtra(KEY_ROOM_TYPES, roomTypes))
        }
    }

    private val roomApi by lazy { RoomApi() }
    private var selected: RoomTypeJson? = null

    override fun getLayoutResId(): Int = R.layout.activity_live_create2

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Null when the extra is missing; then no buttons are added and Go does nothing.
        val roomTypes: RoomTypesJson? = intent.getParcelableExtra(KEY_ROOM_TYPES)
        val group = findViewById<RadioGroup>(R.id.rg_types)
        val goView = findViewById<TextView>(R.id.tv_go)
        roomTypes?.list?.forEachIndexed { index, type ->
            group.addView(RadioButton(this).apply {
                // Each button gets a fresh view id so the RadioGroup can keep only one of them
                // checked.
                id = View.generateViewId()
                text = type.title ?: type.name
                textSize = 16f
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    selected = type
                    goView.isEnabled = true
                }
                // && binds tighter than ||, so a type is checked when its non-null name equals the
                // default, or when there is no default and it is the first type. Example: default
                // null and list [a, b] checks a. A default that names no listed type preselects
                // nothing.
                if (type.name != null && type.name == roomTypes.default || (roomTypes.default == null && index == 0)) {
                    isChecked = true
                    selected = type
                    goView.isEnabled = true
                }
            })
        }
        // With nothing selected the click returns without doing anything.
        goView.setOnClickListener { create(selected ?: return@setOnClickListener) }
    }

    private fun create(type: RoomTypeJson) {
        // A positive stored id means the user already owns a room. That room is opened instead of
        // creating another, whatever type was picked.
        val ownRoomId = LiveConfig.getLiveConfig().user_create_room_id ?: 0L
        if (ownRoomId > 0L) {
            OpenRoomUtils.openRoom(this, ownRoomId, "create")
            finish()
            return
        }
        roomApi.roomCreate(
            getString(R.string.Welcome_Everyone),
            roomType = type.room_type,
            gameTag = type.list?.firstOrNull()?.game_tag
        ).mainThread().compose(bindUntilEvent())
            .progressSubscribe({ json ->
                val roomId = json.room_info?.room_id ?: 0L
                // A response without a positive room id leaves the screen open and unchanged.
                if (roomId <= 0L) return@progressSubscribe
                // Storing the new id means the next Go opens this room rather than creating
                // another.
                LiveConfig.getLiveConfig().user_create_room_id = roomId
                OpenRoomUtils.openRoom(this, roomId, "create")
                finish()
            }, this)
    }
}
