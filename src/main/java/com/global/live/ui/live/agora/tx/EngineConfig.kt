package com.global.live.ui.live.agora.tx

/** The TRTC room that TXLiveVoiceModel is in: this user's id, the channel and the client role. */
class EngineConfig {
    var mUid: Long = 0
    var mChannel: String? = null
    var mClientRole: Int = 0
}
