/*
 * Gives FileDownloader a database kept in WCDB tables, with one row per download task in
 * "filedownloader" and one row per connection segment in "filedownloaderConnection". The outer
 * maker lazily creates one DownloadDatabaseImpl, which opens a writable database when it is built.
 * find reads only an in-memory SparseArray, filled by insert, update and the maintainer's refresh,
 * while status and progress changes go straight to the table row by id. During maintenance,
 * Maintainer walks every stored row through MaintainerIterator, queues removals and id changes,
 * and writes them only in onFinishMaintain.
 */
package com.global.live.download;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 改造原来的数据库, 数据存入 WCDB
 */
public class DownloadDatabase implements FileDownloadHelper.DatabaseCustomMaker {

    /**
     * The task table keys rows by "_id"; the connection table keys them by "id" plus
     * "connectionIndex".
     */
    static final String TABLE_NAME = "filedownloader";
    static final String CONNECTION_TABLE_NAME = "filedownloaderConnection";

    private DownloadDatabaseImpl downloadDatabase;

    /**
     * Builds the implementation on the first call and returns that same instance afterwards, so
     * repeated customMake calls on one maker share one database handle.
     */
    public DownloadDatabaseImpl getImpl() {
        if (downloadDatabase == null) {
            downloadDatabase = new DownloadDatabaseImpl();
        }
        return downloadDatabase;
    }

    @Override
    public FileDownloadDatabase customMake() {
        return getImpl();
    }

    public static class DownloadDatabaseImpl implements FileDownloadDatabase {

        /**
         * Cache keyed by task id. A task that is in the table but was never inserted, updated or
         * refreshed here makes find return null.
         */
        private final SparseArray<FileDownloadModel> downloaderModelMap = new SparseArray<>();
        private SQLiteDatabase db;

        /**
         * The constructor opens the database, so it does disk work and needs FileDownloadHelper's
         * app context to be set already.
         */
        DownloadDatabaseImpl() {
            db = new DownloadDBOpenHelper(FileDownloadHelper.getAppContext()).getWritableDatabase();
        }

        @Override
        public FileDownloadModel find(int id) {
            return downloaderModelMap.get(id);
        }

        /**
         * Collects every segment row of one task; a null or empty cursor yields an empty list, and
         * the finally block closes the cursor on every path.
         */
        @Override
        public List<ConnectionModel> findConnectionModel(int id) {
            List<ConnectionModel> connectionModelList = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(FileDownloadUtils.formatString("SELECT * FROM %s WHERE %s = ?",
                        CONNECTION_TABLE_NAME, "id"), new String[]{Integer.toString(id)});

                if (cursor == null || cursor.getCount() == 0) {
                    return connectionModelList;
                }

                // Each row becomes a ConnectionModel that takes its id from the argument and its
                // index and start, current and end offsets from the named columns.
                while (cursor.moveToNext()) {
                    ConnectionModel connectionModel = new ConnectionModel();
                    connectionModel.setId(id);
                    connectionModel.setIndex(cursor.getInt(cursor
                            .getColumnIndex("connectionIndex")));
                    connectionModel.setStartOffset(cursor.getLong(cursor
                            .getColumnIndex("startOffset")));
                    connectionModel.setCurrentOffset(cursor.getLong(cursor
                            .getColumnIndex("currentOffset")));
                    connectionModel.setEndOffset(cursor.getLong(cursor
                            .getColumnIndex("endOffset")));

                    connectionModelList.add(connectionModel);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return connectionModelList;
        }

        @Override
        public void removeConnections(int id) {
            // Deletes all segment rows of the task; an id with no rows deletes nothing.
            db.execSQL("DELETE FROM " + CONNECTION_TABLE_NAME + " WHERE id = " + id);
        }

        @Override
        public void insertConnectionModel(ConnectionModel model) {
            db.insert(CONNECTION_TABLE_NAME, null, model.toContentValues());
        }

        @Override
        public void updateConnectionModel(int id, int index, long currentOffset) {
            ContentValues values = new ContentValues();
            values.put("currentOffset", currentOffset);
            db.update(CONNECTION_TABLE_NAME, values, "id = ? AND connectionIndex = ?",
                    new String[]{Integer.toString(id), Integer.toString(index)});
        }

        @Override
        public void updateConnectionCount(int id, int connectionCount) {
            ContentValues values = new ContentValues();
            values.put("connectionCount", connectionCount);
            db.update(TABLE_NAME, values, "_id = ? ", new String[]{Integer.toString(id)});
        }

        @Override
        public void insert(FileDownloadModel model) {
            downloaderModelMap.put(model.getId(), model);
            // filedownloader 1.7.7's model has no createTime: the insert adds the column that the list is ordered by.
            ContentValues values = model.toContentValues();
            // The millisecond clock is divided down to seconds before the int cast, e.g.
            // 1,700,000,000,123 ms is stored as 1700000000.
            values.put("createTime", (int) (System.currentTimeMillis() / 1000));
            db.insert(TABLE_NAME, null, values);
        }

        @Override
        public void update(FileDownloadModel model) {
            if (model == null) {
                FileDownloadLog.w(this, "update but model == null!");
                return;
            }
            FileDownloadModel valueModel = find(model.getId());
            if (valueModel != null) {
                //cache
                downloaderModelMap.remove(model.getId());
                downloaderModelMap.put(model.getId(), model);
                //db
                ContentValues values = model.toContentValues();
                db.update(TABLE_NAME, values, "_id = ? ",
                        new String[]{String.valueOf(model.getId())});
            } else {
                insert(model);
            }
        }

        @Override
        public boolean remove(int id) {
            downloaderModelMap.remove(id);
            return db.delete(TABLE_NAME, "_id = ?", new String[]{String.valueOf(id)}) != 0;
        }

        @Override
        public void clear() {
            downloaderModelMap.clear();
            db.delete(TABLE_NAME, null, null);
            db.delete(CONNECTION_TABLE_NAME, null, null);
        }

        @Override
        public void onTaskStart(int id) {

        }

        @Override
        public void updateOldEtagOverdue(int id, String newEtag, long sofar, long total, int connectionCount) {
            final ContentValues cv = new ContentValues();
            cv.put("sofar", sofar);
            cv.put("total", total);
            cv.put("etag", newEtag);
            cv.put("connectionCount", connectionCount);

            update(id, cv);
        }

        @Override
        public void updateConnected(int id, long total, String etag, String filename) {
            final ContentValues cv = new ContentValues();
            // The status bytes written by these methods (2, 3, -1, 5, -3, -2) are the codes
            // DownloadNotificationItem.show maps to labels, e.g. -3 shows download_completed.
            cv.put("status", (byte) 2);
            cv.put("total", total);
            cv.put("etag", etag);
            cv.put("filename", filename);

            update(id, cv);
        }

        @Override
        public void updateProgress(int id, long sofar) {
            final ContentValues cv = new ContentValues();
            cv.put("status", (byte) 3);
            cv.put("sofar", sofar);

            update(id, cv);
        }

        @Override
        public void updateError(int id, Throwable throwable, long sofar) {
            final ContentValues cv = new ContentValues();
            // throwable.toString() stores the class name and message; a null throwable throws
            // NullPointerException before anything is written.
            cv.put("errMsg", throwable.toString());
            cv.put("status", (byte) -1);
            cv.put("sofar", sofar);

            update(id, cv);
        }

        @Override
        public void updateRetry(int id, Throwable throwable) {
            final ContentValues cv = new ContentValues();
            cv.put("errMsg", throwable.toString());
            cv.put("status", (byte) 5);

            update(id, cv);
        }

        @Override
        public void updatePending(int isContinue) {

        }

        @Override
        public void updateCompleted(int id, long sofar) {
            final ContentValues cv = new ContentValues();
            cv.put("status", (byte) -3);
            cv.put("sofar", sofar);
            update(id, cv);
        }

        @Override
        public void updatePause(int id, long sofar) {
            final ContentValues cv = new ContentValues();
            cv.put("status", (byte) -2);
            cv.put("sofar", sofar);
            update(id, cv);
        }

        @Override
        public FileDownloadDatabase.Maintainer maintainer() {
            return new Maintainer();
        }

        /**
         * Writes only the given columns of the row whose _id matches and leaves the cache as it
         * is, so find still returns the model as it was last cached; a missing row changes
         * nothing.
         */
        private void update(final int id, final ContentValues cv) {
            db.update(TABLE_NAME, cv, "_id = ? ", new String[]{String.valueOf(id)});
        }

        /**
         * Builds a new FileDownloadModel from each row of the task table. Removals are only
         * recorded here and carried out in onFinishMaintain, after the cursor is closed.
         */
        class MaintainerIterator implements Iterator<FileDownloadModel> {

            private Cursor c;
            private int currentId;
            /**
             * Ids queued by remove(); a duplicate id is harmless inside the IN list.
             */
            private final List<Integer> needRemoveId = new ArrayList<>();

            MaintainerIterator() {
                // 优先按创建时间倒序查询, 失败时退回无排序查询
                try {
                    // The ordered query throws when the table has no createTime column; the
                    // exception leaves c null, which triggers the plain query below.
                    c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY createTime DESC ", null);
                } catch (Exception e) {
                }
                if (c == null) {
                    c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
                }
            }


            @Override
            public boolean hasNext() {
                // hasNext moves the cursor itself, so two hasNext calls without a next in between
                // skip a row; each true result must be followed by exactly one next.
                if (c == null || c.getCount() < 1) {
                    return false;
                }
                try {
                    return c.moveToNext();
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public FileDownloadModel next() {
                FileDownloadModel model = new FileDownloadModel();
                model.setId(c.getInt(c.getColumnIndex("_id")));
                model.setUrl(c.getString(c.getColumnIndex("url")));

                String targetFilePath = c.getString(c.getColumnIndex("path"));
                // A pathAsDirectory value of 1 marks the stored path as a directory; any other
                // value marks it as a file path.
                model.setPath(targetFilePath, c.getShort(c.getColumnIndex("pathAsDirectory")) == 1);

                // Read as a short and narrowed to byte, matching the byte codes the update methods
                // write, such as -3 or 5.
                final byte status = (byte) c.getShort(c.getColumnIndex("status"));
                model.setStatus(status);

                model.setSoFar(c.getLong(c.getColumnIndex("sofar")));
                model.setTotal(c.getLong(c.getColumnIndex("total")));
                model.setErrMsg(c.getString(c.getColumnIndex("errMsg")));
                model.setETag(c.getString(c.getColumnIndex("etag")));
                model.setFilename(c.getString(c.getColumnIndex("filename")));
                model.setConnectionCount(c.getInt(c.getColumnIndex("connectionCount")));
                // createTime only orders the rows (the query's ORDER BY): 1.7.7's model does not hold it.

                currentId = model.getId();

                return model;
            }

            /**
             * Queues the id of the row last returned by next(), which must have been called first.
             */
            @Override
            public void remove() {
                // don't remove the model on the traversal iterator.
                needRemoveId.add(currentId);
            }

            /**
             * Must run after iteration ends because it closes the cursor. It then deletes each
             * queued id from both tables with one IN statement per table, e.g. ids 3 and 7 are
             * joined as "3, 7".
             */
            void onFinishMaintain() {
                c.close();

                if (!needRemoveId.isEmpty()) {
                    String join = TextUtils.join(", ", needRemoveId);
                    if (FileDownloadLog.NEED_LOG) {
                        FileDownloadLog.d(this, "delete %s", join);
                    }

                    db.execSQL(FileDownloadUtils.formatString("DELETE FROM %s WHERE %s IN (%s);", TABLE_NAME, "_id", join));
                    db.execSQL(FileDownloadUtils.formatString("DELETE FROM %s WHERE %s IN (%s);", CONNECTION_TABLE_NAME, "id", join));
                }
            }
        }

        /**
         * Lets FileDownloader's maintenance pass check stored tasks: valid models go into the
         * cache, id changes are queued, and onFinishMaintain writes the queued removals and id
         * changes.
         */
        class Maintainer implements FileDownloadDatabase.Maintainer {

            private MaintainerIterator currentIterator;
            private final SparseArray<FileDownloadModel> needChangeIdList = new SparseArray<>();

            @Override
            public Iterator<FileDownloadModel> iterator() {
                // Keeps only the latest iterator, so onFinishMaintain flushes that iterator's
                // removals.
                return currentIterator = new MaintainerIterator();
            }

            @Override
            public void onRemovedInvalidData(FileDownloadModel model) {
                // do nothing.
            }

            @Override
            public void onRefreshedValidData(FileDownloadModel model) {
                // Only models reported valid reach the cache, so find returns null for tasks
                // dropped during maintenance.
                downloaderModelMap.put(model.getId(), model);
            }

            @Override
            public void changeFileDownloadModelId(int oldId, FileDownloadModel model) {
                // Keyed by the old id, so a second change for the same old id replaces the first.
                needChangeIdList.put(oldId, model);
            }

            @Override
            public void onFinishMaintain() {
                if (currentIterator != null) {
                    currentIterator.onFinishMaintain();
                }

                final int size = needChangeIdList.size();
                if (size < 0) {
                    return;
                }

                // All id changes run in one transaction: setTransactionSuccessful is reached only
                // if every statement completes, otherwise endTransaction rolls all of them back.
                // With nothing queued, an empty transaction is committed.
                db.beginTransaction();
                try {
                    for (int i = 0; i < size; i++) {
                        int oldId = needChangeIdList.keyAt(i);
                        FileDownloadModel model = needChangeIdList.get(oldId);
                        // delete old, 按老 id 删除
                        db.delete(TABLE_NAME, "_id = ?", new String[]{String.valueOf(oldId)});
                        // The model carries the new id, so the re-inserted row takes that id.
                        db.insert(TABLE_NAME, null, model.toContentValues());

                        // Only multi-connection tasks have segment rows to move. The old rows are
                        // read, deleted and re-inserted under the new id, e.g. old id 12 with
                        // three segments yields three rows carrying the new id.
                        if (model.getConnectionCount() > 1) {
                            List<ConnectionModel> connectionModels = findConnectionModel(oldId);
                            if (connectionModels.size() > 0) {
                                db.delete(CONNECTION_TABLE_NAME, "id = ?",
                                        new String[]{String.valueOf(oldId)});
                                for (ConnectionModel item : connectionModels) {
                                    item.setId(model.getId());
                                    db.insert(CONNECTION_TABLE_NAME, null, item.toContentValues());
                                }
                            }
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            }
        }

    }
}
