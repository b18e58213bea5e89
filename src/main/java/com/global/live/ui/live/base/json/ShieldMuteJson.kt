package com.global.live.ui.live.base.json

/**
 * What BaseRoomInstance.shieldRoomMute saves of the voice engine (music mixing state, room mute,
 * own recording volume) so that resetshieldRoomMute can put it back.
 */
class ShieldMuteJson {
    var audioMixingState: Int = 0
    var isMute: Boolean? = null
    var isHasRecordVolume: Boolean = true
}
