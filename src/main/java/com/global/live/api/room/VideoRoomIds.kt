/*
 * Holds a video session id and a video room id together as one value.
 */
package com.global.live.api.room

data class VideoRoomIds(val videoSessionId: Long, val videoRoomId: Long)
