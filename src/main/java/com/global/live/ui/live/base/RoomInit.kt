package com.global.live.ui.live.base

import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance

/**
 * Gives the room's shared code the current room and its heartbeat manager.
 */
object RoomInit {

    @JvmStatic
    val roomInstance: BaseRoomInstance?
        get() = RoomInstance.instance

    @JvmStatic
    val roomHeartManager: BaseRoomHeartManager?
        get() = RoomHeartManager.instance

    @JvmName("roomInstanceOf")
    fun getRoomInstance(): BaseRoomInstance? = roomInstance

    @JvmName("roomHeartManagerOf")
    fun getRoomHeartManager(): BaseRoomHeartManager? = roomHeartManager
}
