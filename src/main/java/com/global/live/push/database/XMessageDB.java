/*
 * Keeps private chats in a local SQLite database with a session table and a message table keyed by
 * session and message id. Every public method is static and reaches the database through db(),
 * which lazily creates one shared helper and hands out its writable database. Writes change both
 * the passed XSession object and its stored row, so the caller's session stays in step with the
 * table. insertMessage is the one write that wraps its steps in a transaction. Every session read
 * goes through query, which sorts newest first by the session's time column.
 */
package com.global.live.push.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.global.live.api.push.URLStruct;
import com.global.live.push.data.ChatUser;
import com.global.live.push.data.XSession;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.json.JSON;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Set on the first db() call and never cleared afterwards; the synchronized db() guards it.
     */
    private static XMessageDB sInstance;

    private XMessageDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a helper.
     * getWritableDatabase opens or creates the file on first use and runs onCreate when the file
     * is new.
     */
    private static synchronized SQLiteDatabase db() {
        if (sInstance == null) {
            sInstance = new XMessageDB(BaseApplication.getAppContext().getApplicationContext());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // session_id is the primary key, so saveSession's replace keeps one row per session;
        // stranger holds 0 or 1.
        db.execSQL("CREATE TABLE " + T_SESSION + " (session_id INTEGER PRIMARY KEY, session_type INTEGER,"
                + " message_type INTEGER, stranger INTEGER, other_id INTEGER, other_name TEXT, other_avatar TEXT,"
                + " unread INTEGER, time INTEGER, last_msg_id INTEGER, last_msg_content TEXT)");
        // The composite key lets a message id repeat across sessions but only once per session,
        // which insertMessage's ignore-on-conflict relies on to skip duplicates.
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
        // The other_* columns are put only when x_other is set.
        if (session.x_other != null) {
            v.put("other_id", session.x_other.id);
            v.put("other_name", session.x_other.name);
            // The avatar urls are stored as JSON text, which query parses back into a URLStruct.
            v.put("other_avatar", session.x_other.avatar_urls == null ? null : JSON.toJSONString(session.x_other.avatar_urls));
        }
        v.put("unread", session.unread);
        v.put("time", session.time);
        v.put("last_msg_id", session.x_last_msg_id);
        v.put("last_msg_content", session.x_last_msg_content);
        // A replace deletes any row with this session_id and inserts these values, so a column not
        // put above, such as other_* when x_other is null, ends up NULL.
        db().insertWithOnConflict(T_SESSION, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores message id of the session (data: the message as JSON). A message not older than the
     * session's last one becomes its last message, and a new one from the other party counts as
     * unread. A message already stored is left as it is.
     */
    public static void insertMessage(XSession session, long id, long time, String data, boolean fromOther) {
        SQLiteDatabase db = db();
        // The message insert and the session save commit together. The nested saveSession gets the
        // same database object from db(), so its write joins this transaction.
        db.beginTransaction();
        try {
            ContentValues v = new ContentValues();
            v.put("session_id", session.session_id);
            v.put("id", id);
            v.put("time", time);
            v.put("data", data);
            // A result of -1 means the pair (session, id) already existed or the insert failed,
            // and the session fields and unread count stay as they were. Example: a session with
            // time 100 and unread 2 gets message id 7 at time 120 from the other party, which
            // gives time 120, last id 7 and unread 3; inserting id 7 again changes nothing.
            if (db.insertWithOnConflict(T_MESSAGE, null, v, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                // Because the check is >=, a message with the same time as the current last one
                // takes its place.
                if (time >= session.time) {
                    session.time = time;
                    session.x_last_msg_id = id;
                    session.x_last_msg_content = contentOf(data);
                }
                // Counted even when the message is older than the last one, as long as the table
                // did not already hold it.
                if (fromOther) session.unread++;
            }
            // Also runs on the duplicate path, where it writes the unchanged session back.
            saveSession(session);
            db.setTransactionSuccessful();
        } finally {
            // If an exception skipped setTransactionSuccessful, this rolls back both the message
            // insert and the session write.
            db.endTransaction();
        }
    }

    /** Rewrites a stored message, and the session's last message when it is that one. */
    public static void updateMessage(XSession session, long id, String data) {
        // Both updates use the same two arguments. In the second one, id is matched against
        // last_msg_id, so only a session whose last message is this one gets its preview
        // rewritten.
        String[] args = {String.valueOf(session.session_id), String.valueOf(id)};
        ContentValues v = new ContentValues();
        v.put("data", data);
        // If the message is not stored, this matches nothing and adds no row.
        db().update(T_MESSAGE, v, "session_id = ? AND id = ?", args);
        ContentValues last = new ContentValues();
        last.put("last_msg_content", contentOf(data));
        db().update(T_SESSION, last, "session_id = ? AND last_msg_id = ?", args);
        // Mirrors the session-row update on the in-memory session so the caller sees the new
        // preview.
        if (session.x_last_msg_id == id) session.x_last_msg_content = contentOf(data);
    }

    /** Message id of the session as JSON, or null. */
    public static String loadMessage(long sessionId, long id) {
        // Try-with-resources closes the cursor on every path, and the primary key allows at most
        // one matching row.
        try (Cursor c = db().query(T_MESSAGE, new String[]{"data"}, "session_id = ? AND id = ?",
                new String[]{String.valueOf(sessionId), String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The messages of a session as JSON, oldest first. */
    public static List<String> loadMessages(long sessionId) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor c = db().query(T_MESSAGE, new String[]{"data"}, "session_id = ?",
                new String[]{String.valueOf(sessionId)}, null, null, "time ASC, id ASC")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    public static XSession loadSession(long sessionId) {
        // Returns null when no row has this id.
        List<XSession> list = query("session_id = ?", new String[]{String.valueOf(sessionId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The sessions of one list (messageType), newest first; stranger sessions are not in it. */
    public static List<XSession> loadSessions(int messageType) {
        return query("message_type = ? AND stranger = 0", new String[]{String.valueOf(messageType)});
    }

    public static List<XSession> loadStrangerSessions() {
        // Returns every stranger session, whatever its message_type, newest first.
        return query("stranger = 1", null);
    }

    /** Sum of the unread counts of all sessions. */
    public static int unreadCount() {
        // There is no WHERE clause, so stranger sessions count too.
        try (Cursor c = db().rawQuery("SELECT SUM(unread) FROM " + T_SESSION, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public static void readSession(XSession session) {
        // Both the in-memory count and the row are set to 0; the other fields stay as they are.
        session.unread = 0;
        ContentValues v = new ContentValues();
        v.put("unread", 0);
        db().update(T_SESSION, v, "session_id = ?", new String[]{String.valueOf(session.session_id)});
    }

    /** Removes the session's messages and keeps the session row, emptied. */
    public static void cleanSession(XSession session) {
        // The session row keeps its time, other party and type.
        db().delete(T_MESSAGE, "session_id = ?", new String[]{String.valueOf(session.session_id)});
        session.unread = 0;
        session.x_last_msg_content = null;
        session.x_last_msg_id = 0;
        ContentValues v = new ContentValues();
        v.put("unread", 0);
        v.putNull("last_msg_content");
        // 0 here matches the value set on the object above.
        v.put("last_msg_id", 0);
        db().update(T_SESSION, v, "session_id = ?", new String[]{String.valueOf(session.session_id)});
    }

    public static void deleteSession(XSession session) {
        String[] args = {String.valueOf(session.session_id)};
        // Two separate deletes: the messages first, then the session row.
        db().delete(T_MESSAGE, "session_id = ?", args);
        db().delete(T_SESSION, "session_id = ?", args);
    }

    /** The other party of the newest session with an unread message, offered when leaving the app. */
    public static ChatUser exitAppSession() {
        // query sorts by time descending, so the first row is the most recent matching session;
        // the method returns null when no session has unread messages.
        List<XSession> list = query("unread > 0 AND stranger = 0", null);
        return list.isEmpty() ? null : list.get(0).x_other;
    }

    /**
     * Pulls the "content" field out of a message's JSON for the session preview. A null input,
     * invalid JSON or a missing field each give null.
     */
    private static String contentOf(String data) {
        if (data == null) return null;
        try {
            return new JSONObject(data).optString("content", null);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Builds XSession objects from the matching session rows. where and args follow
     * SQLiteDatabase.query, so null args means the where clause has no placeholders.
     */
    private static List<XSession> query(String where, String[] args) {
        ArrayList<XSession> list = new ArrayList<>();
        try (Cursor c = db().query(T_SESSION, null, where, args, null, null, "time DESC")) {
            while (c.moveToNext()) {
                XSession s = new XSession();
                // getColumnIndexOrThrow throws if a column is absent rather than reading a wrong
                // index.
                s.session_id = c.getLong(c.getColumnIndexOrThrow("session_id"));
                s.session_type = c.getInt(c.getColumnIndexOrThrow("session_type"));
                s.message_type = c.getInt(c.getColumnIndexOrThrow("message_type"));
                // Any stored value other than 1 reads as false.
                s.stranger = c.getInt(c.getColumnIndexOrThrow("stranger")) == 1;
                // A ChatUser is built for every row, even when the other_* columns are NULL, so a
                // loaded session's x_other is never null.
                ChatUser other = new ChatUser();
                other.id = c.getLong(c.getColumnIndexOrThrow("other_id"));
                other.name = c.getString(c.getColumnIndexOrThrow("other_name"));
                other.avatar_urls = JSON.parseObject(c.getString(c.getColumnIndexOrThrow("other_avatar")), URLStruct.class);
                s.x_other = other;
                s.unread = c.getInt(c.getColumnIndexOrThrow("unread"));
                s.time = c.getLong(c.getColumnIndexOrThrow("time"));
                s.x_last_msg_id = c.getLong(c.getColumnIndexOrThrow("last_msg_id"));
                s.x_last_msg_content = c.getString(c.getColumnIndexOrThrow("last_msg_content"));
                list.add(s);
            }
        }
        return list;
    }
}
