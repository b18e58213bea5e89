package com.global.live.room

import com.global.base.json.live.MsgJson
import com.global.live.net.LiveConnection
import com.global.live.ui.live.RoomInstance

/**
 * A listener of RoomInstance's messages, as the room screen registers one: what it is handed, as type to raw
 * text. The room keeps its listeners in a HashSet: this one is equal only to itself, whatever it holds.
 */
class PassedOn(private val msgs: MutableList<Pair<Int, String?>> = ArrayList()) :
    MutableList<Pair<Int, String?>> by msgs, LiveConnection.OnNewMsgListener {
    private val room get() = RoomInstance.getInstance()

    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {}
    override fun onNewMsg(type: Int, data: String?, time: Long) { msgs.add(type to data) }
    override fun onFailure() {}
    override fun onRetry() {}

    fun listen() = room.registerOnNewMsgListener(this)

    /** Stops listening and leaves the room (out of it, seated nowhere). */
    fun leave() {
        room.unregisterOnNewMsgListener(this)
        room.isJoin = false
        room.isInit = false
        room.roomDetailJson = null
        room.meMicJson = null
    }
}
