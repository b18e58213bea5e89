package com.global.live.process

import com.global.base.json.live.RoomDetailJson
import com.global.live.utils.moshi.MoshiUtils
import org.json.JSONObject

/** What the game process tells the main process (IPCInstance), through GameService.gameCallback. */
object GameHandler {
    /** REFILL_SUCCESS data of a first charge; any other is a first refill. */
    const val CHARGE = "charge"
    const val REFILL = "refill"

    internal fun send(type: Int, data: String?) {
        IPCInstance.transact(GameService.gameCallback, type, data)
    }

    @JvmStatic
    fun syncGameRoomId(roomId: Long) {
        GameInstance.instance.curGameRoomId = roomId
        send(IPCType.SYNC_GAME_ROOM_ID, roomId.toString())
    }

    /** The game room was left. */
    @JvmStatic
    fun exit() {
        GameInstance.instance.curGameRoomId = 0L
        send(IPCType.GAME_EXIT, "")
    }

    /** The room became one of the main process: it opens it there with this detail. */
    @JvmStatic
    fun openMainRoom(from: String?, detail: RoomDetailJson?) {
        val json = JSONObject()
        json.put("from", from)
        json.put("room_id", detail?.room_info?.room_id)
        json.put("detail", MoshiUtils.toJSONString(detail))
        send(IPCType.EVENT_OPEN_MAIN_ROOM, json.toString())
    }

    /** Asks the main process to open a game room; [json] holds room_id and from. */
    @JvmStatic
    fun openGameRoom(json: String) {
        send(IPCType.EVENT_OPEN_GAME_ROOM, json)
    }

    @JvmStatic
    fun chargeSuccess() {
        send(IPCType.REFILL_SUCCESS, CHARGE)
    }

    @JvmStatic
    fun refillSuccess() {
        send(IPCType.REFILL_SUCCESS, REFILL)
    }

    /** Asks the main process to open the Ludo tab and match. */
    @JvmStatic
    fun openLudoTab(from: String?) {
        send(IPCType.OPEN_LUDO_TAB, from)
    }
}
