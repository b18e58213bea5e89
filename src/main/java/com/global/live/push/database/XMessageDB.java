package com.global.live.push.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.global.base.json.chat.Chat;
import com.global.live.api.push.URLStruct;
import com.global.live.push.data.ChatUser;
import com.global.live.push.data.XSession;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.json.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The local private chat store: one row per session (the other party, unread count, last message)
 * and one row per message (the message as JSON, keyed by session and message id).
 */
public class XMessageDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "x_message.db";
    private static final int DB_VERSION = 1;
    private static final String T_SESSION = "session";
    private static final String T_MESSAGE = "message";

    private static XMessageDB sInstance;

    private XMessageDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static synchronized SQLiteDatabase db() {
        if (sInstance == null) {
            sInstance = new XMessageDB(BaseApplication.getAppContext().getApplicationContext());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_SESSION + " (session_id INTEGER PRIMARY KEY, session_type INTEGER,"
                + " message_type INTEGER, stranger INTEGER, other_id INTEGER, other_name TEXT, other_avatar TEXT,"
                + " unread INTEGER, time INTEGER, last_msg_id INTEGER, last_msg TEXT)");
        db.execSQL("CREATE TABLE " + T_MESSAGE + " (session_id INTEGER, id INTEGER, time INTEGER, data TEXT,"
                + " PRIMARY KEY (session_id, id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds or replaces a session row; its messages are left as they are. */
    public static void saveSession(XSession session) {
        ContentValues v = new ContentValues();
        v.put("session_id", session.session_id);
        v.put("session_type", session.session_type);
        v.put("message_type", session.message_type);
        v.put("stranger", session.stranger ? 1 : 0);
        if (session.x_other != null) {
            v.put("other_id", session.x_other.id);
            v.put("other_name", session.x_other.name);
            v.put("other_avatar", session.x_other.avatar_urls == null ? null : JSON.toJSONString(session.x_other.avatar_urls));
        }
        v.put("unread", session.unread);
        v.put("time", session.time);
        v.put("last_msg_id", session.x_last_msg_id);
        v.put("last_msg", session.x_last_msg == null ? null : JSON.toJSONString(session.x_last_msg));
        db().insertWithOnConflict(T_SESSION, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores a message of the session. A message newer than the session's last one becomes its
     * last message, and one from the other party counts as unread.
     */
    public static void insertChat(XSession session, Chat chat, boolean fromOther) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            ContentValues v = new ContentValues();
            v.put("session_id", session.session_id);
            v.put("id", chat.id);
            v.put("time", chat.time);
            v.put("data", JSON.toJSONString(chat));
            long row = db.insertWithOnConflict(T_MESSAGE, null, v, SQLiteDatabase.CONFLICT_IGNORE);
            if (row != -1 && chat.time >= session.time) {
                session.time = chat.time;
                session.x_last_msg_id = chat.id;
                session.x_last_msg = chat;
            }
            if (row != -1 && fromOther) {
                session.unread++;
            }
            saveSession(session);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Rewrites a stored message, the session's last message too when it is that one. */
    public static void updateChat(XSession session, Chat chat) {
        ContentValues v = new ContentValues();
        v.put("time", chat.time);
        v.put("data", JSON.toJSONString(chat));
        String[] args = {String.valueOf(session.session_id), String.valueOf(chat.id)};
        db().update(T_MESSAGE, v, "session_id = ? AND id = ?", args);
        ContentValues last = new ContentValues();
        last.put("last_msg", JSON.toJSONString(chat));
        db().update(T_SESSION, last, "session_id = ? AND last_msg_id = ?", args);
    }

    public static Chat loadChat(long sessionId, long msgId) {
        try (Cursor c = db().query(T_MESSAGE, new String[]{"data"}, "session_id = ? AND id = ?",
                new String[]{String.valueOf(sessionId), String.valueOf(msgId)}, null, null, null)) {
            return c.moveToFirst() ? JSON.parseObject(c.getString(0), Chat.class) : null;
        }
    }

    /** The messages of a session, oldest first. */
    public static List<Chat> loadChats(long sessionId) {
        ArrayList<Chat> list = new ArrayList<>();
        try (Cursor c = db().query(T_MESSAGE, new String[]{"data"}, "session_id = ?",
                new String[]{String.valueOf(sessionId)}, null, null, "time ASC, id ASC")) {
            while (c.moveToNext()) {
                list.add(JSON.parseObject(c.getString(0), Chat.class));
            }
        }
        return list;
    }

    public static XSession loadSession(long sessionId) {
        List<XSession> list = query("session_id = ?", new String[]{String.valueOf(sessionId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The sessions of one list (messageType), newest first; stranger sessions are not in it. */
    public static List<XSession> loadSessions(int messageType) {
        return query("message_type = ? AND stranger = 0", new String[]{String.valueOf(messageType)});
    }

    public static List<XSession> loadStrangerSessions() {
        return query("stranger = 1", null);
    }

    /** Sum of the unread counts of all sessions. */
    public static int unreadCount() {
        try (Cursor c = db().rawQuery("SELECT SUM(unread) FROM " + T_SESSION, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public static void readSession(XSession session) {
        session.unread = 0;
        ContentValues v = new ContentValues();
        v.put("unread", 0);
        db().update(T_SESSION, v, "session_id = ?", new String[]{String.valueOf(session.session_id)});
    }

    /** Removes the session's messages and keeps the session row, emptied. */
    public static void cleanSession(XSession session) {
        db().delete(T_MESSAGE, "session_id = ?", new String[]{String.valueOf(session.session_id)});
        session.unread = 0;
        session.x_last_msg = null;
        session.x_last_msg_id = 0;
        ContentValues v = new ContentValues();
        v.put("unread", 0);
        v.putNull("last_msg");
        v.put("last_msg_id", 0);
        db().update(T_SESSION, v, "session_id = ?", new String[]{String.valueOf(session.session_id)});
    }

    public static void deleteSession(XSession session) {
        String[] args = {String.valueOf(session.session_id)};
        db().delete(T_MESSAGE, "session_id = ?", args);
        db().delete(T_SESSION, "session_id = ?", args);
    }

    /** The other party of the newest session with an unread message, offered when leaving the app. */
    public static ChatUser exitAppSession() {
        List<XSession> list = query("unread > 0 AND stranger = 0", null);
        return list.isEmpty() ? null : list.get(0).x_other;
    }

    private static List<XSession> query(String where, String[] args) {
        ArrayList<XSession> list = new ArrayList<>();
        try (Cursor c = db().query(T_SESSION, null, where, args, null, null, "time DESC")) {
            while (c.moveToNext()) {
                XSession s = new XSession();
                s.session_id = c.getLong(c.getColumnIndexOrThrow("session_id"));
                s.session_type = c.getInt(c.getColumnIndexOrThrow("session_type"));
                s.message_type = c.getInt(c.getColumnIndexOrThrow("message_type"));
                s.stranger = c.getInt(c.getColumnIndexOrThrow("stranger")) == 1;
                ChatUser other = new ChatUser();
                other.id = c.getLong(c.getColumnIndexOrThrow("other_id"));
                other.name = c.getString(c.getColumnIndexOrThrow("other_name"));
                other.avatar_urls = JSON.parseObject(c.getString(c.getColumnIndexOrThrow("other_avatar")), URLStruct.class);
                s.x_other = other;
                s.unread = c.getInt(c.getColumnIndexOrThrow("unread"));
                s.time = c.getLong(c.getColumnIndexOrThrow("time"));
                s.x_last_msg_id = c.getLong(c.getColumnIndexOrThrow("last_msg_id"));
                s.x_last_msg = JSON.parseObject(c.getString(c.getColumnIndexOrThrow("last_msg")), Chat.class);
                list.add(s);
            }
        }
        return list;
    }
}
