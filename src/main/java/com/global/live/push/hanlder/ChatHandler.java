package com.global.live.push.hanlder;

import com.global.base.json.chat.Chat;
import com.global.live.push.data.XSession;
import com.global.live.push.database.XMessageDB;

/** Writes changes that a chat screen makes to a shown message back to the local store. */
public class ChatHandler {

    public static void saveChatData(XSession session, Chat chat) {
        if (session == null || chat == null) return;
        XMessageDB.updateChat(session, chat);
    }

    /** Sets the stored content of message msgId of the session. */
    public static void updateChatData(XSession session, long msgId, String content) {
        if (session == null) return;
        Chat chat = XMessageDB.loadChat(session.session_id, msgId);
        if (chat == null) return;
        chat.content = content;
        XMessageDB.updateChat(session, chat);
    }
}
