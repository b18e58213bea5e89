/*
 * Wraps a nullable BroadCastInRoomInviteJson payload as inviteJson.
 */
package com.global.live.event

import com.global.base.json.live.BroadCastInRoomInviteJson

class BroadCastInRoomInviteEvent(val inviteJson: BroadCastInRoomInviteJson?) {
}
