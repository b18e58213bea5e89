package com.global.live.ui.live.event

import com.global.live.ui.live.net.json.RedPacketJson

/** A red packet was opened and its pendant can close. */
class CloseRedPacketEvent(val redPacketJson: RedPacketJson?)
