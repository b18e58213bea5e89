package com.global.live.push.data;

import com.global.base.json.live.RoomGroupChatJson;

/**
 * A private chat session of the local message store: the other party, the unread count and the
 * last message. The mission fields and roomGroupChatJson are filled in memory by the session lists.
 */
public class XSession {
    /** The room group chat entry, a list row that only lives in memory. */
    public static final int TYPE_ROOM_GROUP_CHAT = 1004;
    /** The list a session belongs to, as the session screens ask for it. */
    public static final int MESSAGE_TYPE_NORMAL = 1001;

    public long session_id;
    public int session_type;
    public int message_type = MESSAGE_TYPE_NORMAL;
    public boolean stranger;
    public ChatUser x_other;
    public int unread;
    public long time;
    public long x_last_msg_id;
    /** The content of the last message. */
    public String x_last_msg_content;
    public boolean isShowMatch;

    public RoomGroupChatJson roomGroupChatJson;

    public int mission_type;
    public int select_type;
    public int round;
    public int max_round;
    public int days;
    public int coins;
    public String show_msg;
}
