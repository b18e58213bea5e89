/*
 * Wraps a group chat's last-message JSON as a single immutable event payload.
 */
package com.global.live.ui.group

import com.global.base.json.live.RoomGroupChatLastMsgJson

class RoomGroupChatMessageEvent(val lastMsg: RoomGroupChatLastMsgJson)
