/*
 * Event payload with an unread-clearing flag and a room id, which default to false and 0.
 */
package com.global.live.ui.group

class RoomGroupChatUpdateEvent(val clearUnread: Boolean = false, val roomId: Long = 0L)
