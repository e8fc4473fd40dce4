/*
 * Reads, deletes and upserts rows of notification_room_cache through Room, and each method returns
 * its result to a suspended coroutine by way of CoroutinesRoom.execute. Each of the two reads
 * binds a pooled RoomSQLiteQuery and maps cursor rows into NotificationRoomEntity objects. One
 * read returns at most a single row matched by title; the other returns a list matched by package
 * name. The writes borrow the shared delete statements or the insert adapter built in the
 * constructor, and each runs inside its own transaction. Borrowed statements and queries are
 * released in finally blocks so the pools stay usable after errors.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talrobex.recovermessage.data.entities.NotificationRoomEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

public final class NotificationRoomDaoImpl implements NotificationRoomDao {
    /**
     * Shared by both reads and by the adapter and statements below, which are built on the same
     * instance.
     */
    public final RoomDatabase database;
    public final NotificationRoomInsertAdapter insertAdapter;
    public final NotificationRoomDeleteByTitleStatement deleteByTitleStatement;
    public final NotificationRoomDeleteByPackageStatement deleteByPackageStatement;

    /**
     * Creates the insert adapter and both delete statements once, so each call reuses their
     * compiled SQL.
     */
    public NotificationRoomDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new NotificationRoomInsertAdapter(database);
        new AtomicBoolean(false);
        deleteByTitleStatement = new NotificationRoomDeleteByTitleStatement(database);
        deleteByPackageStatement = new NotificationRoomDeleteByPackageStatement(database);
    }

    /**
     * Returns the first row whose title equals the argument, or null when none matches. When
     * several rows share the title, the query has no ORDER BY, so SQLite decides which one comes
     * back.
     */
    @Override
    public final Object getByTitle(String title, kotlin.coroutines.Continuation<? super NotificationRoomEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_room_cache WHERE title = ?", 1);
        // A null title binds SQL NULL, which never equals any value, so the method then returns
        // null.
        if (title == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, title);
        }
        CancellationSignal signal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                Object result;
                try {
                    // The column lookups run before the row check. A missing column throws, and
                    // the finally block still closes the cursor and releases the query.
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int postTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
                    int imageFilePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_file_path");
                    int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    // moveToFirst is false on an empty result, which leaves result null. Only the
                    // first row is read, even when more rows match.
                    boolean moveToFirst = cursor.moveToFirst();
                    String imageFilePath = null;
                    result = null;
                    if (moveToFirst) {
                        String rowTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        long postTime = cursor.getLong(postTimeIndex);
                        if (!cursor.isNull(imageFilePathIndex)) {
                            imageFilePath = cursor.getString(imageFilePathIndex);
                            result = imageFilePath;
                        }
                        long createTime = cursor.getLong(createTimeIndex);
                        // The entity takes title, package name, text, post time, image path and
                        // create time in that order. imageFilePath stays null when the column
                        // holds NULL.
                        result = new NotificationRoomEntity(rowTitle, packageName, text, postTime, imageFilePath, createTime);
                    }
                } finally {
                    // Close and release run on every path. The query must be released exactly
                    // once, because release returns it to a shared pool that later acquire calls
                    // draw from.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Returns all rows whose package_name equals the argument, in whatever order SQLite yields
     * them, since there is no ORDER BY. No match gives an empty list.
     */
    @Override
    public final Object getByPackageName(String packageName, kotlin.coroutines.Continuation<? super List<NotificationRoomEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_room_cache WHERE package_name = ?", 1);
        query.bindString(1, packageName);
        CancellationSignal signal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int postTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
                    int imageFilePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_file_path");
                    int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    // Capacity is set to the cursor's row count, so adding rows never resizes the
                    // list.
                    list = new ArrayList<>(cursor.getCount());
                    // Each pass maps one row. Text columns are tested with isNull so that stored
                    // NULLs become null fields, while post_time and create_time are read as longs.
                    while (cursor.moveToNext()) {
                        boolean titleIsNull = cursor.isNull(titleIndex);
                        String imageFilePath = null;
                        String title = titleIsNull ? null : cursor.getString(titleIndex);
                        String rowPackageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        long postTime = cursor.getLong(postTimeIndex);
                        if (!cursor.isNull(imageFilePathIndex)) {
                            imageFilePath = cursor.getString(imageFilePathIndex);
                        }
                        long createTime = cursor.getLong(createTimeIndex);
                        list.add(new NotificationRoomEntity(title, rowPackageName, text, postTime, imageFilePath, createTime));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Removes every row with the given package_name inside one transaction and completes with
     * Unit. A null argument binds NULL and removes nothing.
     */
    @Override
    public final Object deleteByPackageName(String packageName, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                // acquire hands out the shared compiled statement, or a new one if it is already
                // in use, so the finally block must release it.
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteByPackageStatement.acquire();
                String value = packageName;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The argument is bound before the transaction opens. If the delete throws, the
                // transaction is never marked successful and endTransaction rolls it back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits or rolls back, then returns the statement for the next caller; both
                    // steps run even after an exception.
                    database.endTransaction();
                    deleteByPackageStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same steps as deleteByPackageName but is keyed on title and uses its own shared
     * statement; a null title removes nothing.
     */
    @Override
    public final Object deleteByTitle(String title, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteByTitleStatement.acquire();
                String value = title;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByTitleStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Upserts one entity in a transaction. The adapter's OR REPLACE overwrites a row that clashes
     * on a unique or primary key, so a repeated key keeps only the newest values.
     */
    @Override
    public final Object insert(NotificationRoomEntity entity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    // The adapter binds the six fields and runs the insert. A throw here skips
                    // setTransactionSuccessful, so endTransaction discards the write.
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
