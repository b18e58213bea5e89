package com.global.live.push.hanlder;

import com.global.base.json.chat.Chat;
import com.global.live.push.data.XSession;
import com.global.live.push.database.XMessageDB;
import com.solvevio.json.JSON;

/** Writes changes that a chat screen makes to a shown message back to the local store. */
public class ChatHandler {

    public static void saveChatData(XSession session, Chat chat) {
        if (session == null || chat == null) return;
        XMessageDB.updateMessage(session, chat.id, JSON.toJSONString(chat));
    }

    /** Sets the stored content of message msgId of the session. */
    public static void updateChatData(XSession session, long msgId, String content) {
        if (session == null) return;
        Chat chat = JSON.parseObject(XMessageDB.loadMessage(session.session_id, msgId), Chat.class);
        if (chat == null) return;
        chat.content = content;
        XMessageDB.updateMessage(session, msgId, JSON.toJSONString(chat));
    }
}
