package com.global.live.push;

import com.global.base.json.live.RoomGroupChatJson;
import com.global.live.push.data.XSession;
import com.global.live.push.database.XMessageDB;
import com.global.live.push.event.MessageCrumbEvent;
import com.global.live.push.event.SessionUpdateEvent;
import com.global.live.ui.live.net.json.ChatGroupEnterJson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the private chat sessions of the local store in step for the screens, and holds the chat
 * entries that the session lists show besides the stored sessions. The server's session list and
 * message calls are not in the code, so the local store is the list.
 */
public class MsgSyncManager {
    private static final MsgSyncManager INSTANCE = new MsgSyncManager();

    /** Uids of the sessions pinned to the top of the lists. */
    public ArrayList<Long> topMids = new ArrayList<>();
    public RoomGroupChatJson roomGroupChatJson;
    public ChatGroupEnterJson chatGroupEnterJson;

    public interface OnResultListener {
        void onResult(boolean success);
    }

    public static MsgSyncManager getInstance() {
        return INSTANCE;
    }

    /** After a login: the lists and the badges reload from the store. */
    public void bindClient() {
        topMids.clear();
        roomGroupChatJson = null;
        chatGroupEnterJson = null;
        notifyChanged();
    }

    /** Brings the session lists up to date from page 1 on. */
    public void syncSession(int page) {
        notifyChanged();
    }

    /** As syncSession, for the no-reply lists; other holds the list's tab_id. */
    public void syncNoReplySession(int page, JSONObject other) {
        notifyChanged();
    }

    public static void deleteSession(XSession session, OnResultListener listener) {
        boolean success = run(() -> XMessageDB.deleteSession(session));
        if (listener != null) listener.onResult(success);
        if (success) EventBus.getDefault().post(new MessageCrumbEvent());
    }

    /** Removes the session's messages; the session stays in the list, read. */
    public static void cleanSession(XSession session, OnResultListener listener) {
        boolean success = run(() -> XMessageDB.cleanSession(session));
        if (listener != null) listener.onResult(success);
        if (success) getInstance().notifyChanged();
    }

    private static boolean run(Runnable job) {
        try {
            job.run();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void notifyChanged() {
        EventBus.getDefault().post(new SessionUpdateEvent());
        EventBus.getDefault().post(new MessageCrumbEvent());
    }
}
