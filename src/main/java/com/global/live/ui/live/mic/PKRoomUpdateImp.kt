package com.global.live.ui.live.mic

import com.global.live.ui.live.net.json.PkInfoJson

/** A mic layout that shows the room's PK: its state and the boss seats. */
interface PKRoomUpdateImp {
    fun updatePk(pk_info: PkInfoJson?)

    fun updateBossSeatView(pk_info: PkInfoJson?)
}
