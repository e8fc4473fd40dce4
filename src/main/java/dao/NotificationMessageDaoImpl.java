/*
 * Reads, deletes and upserts rows of notification_message_cache through Room, and every method
 * hands its work to CoroutinesRoom.execute, which suspends the calling coroutine until the result
 * is ready. The one read binds a pooled RoomSQLiteQuery and maps each cursor row into a
 * NotificationMessageEntity. The writes borrow the shared delete statements or the insert adapter
 * built once in the constructor, and each write runs inside its own transaction. The pooled query
 * and each borrowed statement are released in finally blocks, so they go back for reuse even when
 * a step throws.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talrobex.recovermessage.data.entities.NotificationMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

public final class NotificationMessageDaoImpl implements NotificationMessageDao {
    /**
     * Shared by every query here and by the adapter and statements below, which are built on this
     * same instance.
     */
    public final RoomDatabase database;
    public final NotificationMessageInsertAdapter insertAdapter;
    public final NotificationMessageDeleteByPackageStatement deleteByPackageStatement;
    public final NotificationMessageDeleteByTitleStatement deleteByTitleStatement;

    /**
     * Builds the insert adapter and both delete statements once, so their compiled SQL is reused
     * on every call instead of being prepared again.
     */
    public NotificationMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new NotificationMessageInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteByPackageStatement = new NotificationMessageDeleteByPackageStatement(database);
        deleteByTitleStatement = new NotificationMessageDeleteByTitleStatement(database);
    }

    /**
     * Returns every row whose package_name and title equal the arguments and whose post_time lies
     * in the inclusive range fromTime to toTime, oldest first. For example, fromTime 100 and
     * toTime 200 match post times 100, 150 and 200 but not 201. If fromTime is greater than
     * toTime, BETWEEN matches nothing and the list is empty.
     */
    @Override
    public final Object getByPackageAndTitleInRange(String packageName, String title, long fromTime, long toTime,
            kotlin.coroutines.Continuation<? super List<NotificationMessageEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_message_cache WHERE package_name = ? AND title = ? AND post_time BETWEEN ? AND ? ORDER BY post_time",
                4);
        // A null argument is bound as SQL NULL, and NULL = NULL is never true in SQL, so a null
        // packageName or title gives an empty list rather than matching rows whose column is null.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        if (title == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, title);
        }
        // Positions 3 and 4 are the lower and upper BETWEEN bounds, so swapping these two binds
        // would turn the range around.
        query.bindLong(3, fromTime);
        query.bindLong(4, toTime);
        CancellationSignal signal = new CancellationSignal();
        // false means the callable runs as a plain read, with no surrounding transaction.
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, and the finally block
                    // still closes the cursor and releases the query.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int postTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
                    int imageFilePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_file_path");
                    int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    // Sized to the cursor's row count so the list never has to grow; an empty
                    // result gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns are tested with isNull so that a stored NULL maps
                        // to a null field, while post_time and create_time are read straight as
                        // longs.
                        boolean idIsNull = cursor.isNull(idIndex);
                        String imageFilePath = null;
                        String id = idIsNull ? null : cursor.getString(idIndex);
                        String rowPackageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String rowTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        long postTime = cursor.getLong(postTimeIndex);
                        if (!cursor.isNull(imageFilePathIndex)) {
                            imageFilePath = cursor.getString(imageFilePathIndex);
                        }
                        long createTime = cursor.getLong(createTimeIndex);
                        // The arguments follow the entity's order: id, package name, title, text,
                        // post time, image path and create time.
                        list.add(new NotificationMessageEntity(id, rowPackageName, rowTitle, text, postTime, imageFilePath, createTime));
                    }
                } finally {
                    // The cursor is closed before the query goes back to Room's shared pool. The
                    // query must be released exactly once after its last use, because later
                    // acquire calls reuse pooled objects.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Deletes every row whose package_name equals the argument and completes with Unit. A null
     * argument binds NULL, which matches no row, so nothing is deleted.
     */
    @Override
    public final Object deleteByPackageName(String packageName, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom that the callable writes inside a transaction, so Room
        // dispatches it for transactional work.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                // acquire returns the shared compiled statement, or a fresh one if another caller
                // holds it, so the statement must be handed back through release.
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteByPackageStatement.acquire();
                String value = packageName;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // Binding happens before the transaction starts. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and failure and commits only if the transaction was
                    // marked successful; the statement is returned for reuse afterwards.
                    database.endTransaction();
                    deleteByPackageStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same steps as deleteByPackageName but matches on title, using its own shared
     * statement; a null title deletes nothing.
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
     * Upserts one entity inside a transaction. The adapter's INSERT OR REPLACE overwrites any row
     * that conflicts on a unique or primary key, so inserting the same key twice leaves one row
     * holding the later values.
     */
    @Override
    public final Object insert(NotificationMessageEntity entity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    // The adapter acquires its statement, binds the entity's seven fields and runs
                    // the insert. An exception here skips setTransactionSuccessful, so nothing is
                    // committed.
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
