package com.global.base.json.live

/** What decides which campaign tags a user shows: in a room, its details (a union tag shows only for the room's own union). */
class UserInfoTagConfig(val roomDetailJson: RoomDetailJson?)
