/*
 * Holds the string constants that live-room screens use as keys and values when passing room ids,
 * session ids, source, entry point and related data.
 */
package com.global.live.ui.live.activity

object LiveParams {
    const val FROM_FLOAT = "float"
    const val FROM_VIDEO_FLOAT = "from_video_float"

    const val ROOM_ID = "room_id"
    const val VIDEO_ROOM_ID = "video_room_id"
    const val ROOM_DATA = "room_data"
    const val VISITOR_LIST_URL = "visitor_list_url"
    const val VIDEO_SESSION_ID = "video_session_id"

    const val SOURCE = "source"
    const val EXT = "ext"
    const val FROM = "from"
    const val IS_JOIN = "isJoin"
    const val DND = "dnd"
    const val ROOM_GROUP_CHAT_UNREAD_COUNT = "room_group_chat_unread_count"
}
