/*
 * Creates the two download tables through the open helper, which runs onCreate when
 * filedownloader.db is opened with no tables yet and onUpgrade when its stored version is below
 * DATABASE_VERSION.
 */
package com.global.live.download;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/**
 * The download tables that DownloadDatabase reads and writes: the tasks (keyed by "_id", newest
 * first by createTime) and their connections (keyed by "id" plus connectionIndex).
 */
public class DownloadDBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "filedownloader.db";
    private static final int DATABASE_VERSION = 1;

    public DownloadDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps creation from failing when a table is already there, and taking the
        // table names from DownloadDatabase keeps both classes on the same names.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DownloadDatabase.TABLE_NAME + "( "
                + "_id INTEGER PRIMARY KEY, url VARCHAR, path VARCHAR, status TINYINT(7), "
                + "sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR, "
                + "pathAsDirectory TINYINT(1), filename VARCHAR, connectionCount INTEGER, "
                + "createTime INTEGER)");
        // The composite key allows one row per connection of a task, so a second insert with the
        // same id and connectionIndex conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DownloadDatabase.CONNECTION_TABLE_NAME + "( "
                + "id INTEGER, connectionIndex INTEGER, startOffset INTEGER, currentOffset INTEGER, "
                + "endOffset INTEGER, PRIMARY KEY ( id, connectionIndex ))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
