/*
 * Lists, upserts and clears a three-column cache table holding a package name, a name and a
 * selected flag, and each call suspends its coroutine through CoroutinesRoom.execute. getAll maps
 * every row into an entity. insert goes through the adapter built in the constructor. deleteAll
 * empties the table with a shared statement. Both writes run inside their own transaction and
 * release what they borrow in finally blocks.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

public final class WhatsAppInfoDaoImpl implements WhatsAppInfoDao {
    public final RoomDatabase database;
    public final WhatsAppInfoInsertAdapter insertAdapter;
    public final WhatsAppInfoDeleteAllStatement deleteAllStatement;

    /**
     * Builds the insert adapter and the delete-all statement once, so their compiled SQL is reused
     * on every call.
     */
    public WhatsAppInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new WhatsAppInfoInsertAdapter(database);
        deleteAllStatement = new WhatsAppInfoDeleteAllStatement(database);
        new AtomicBoolean(false);
    }

    /**
     * Returns every row with no filter and no ORDER BY, so the list order is whatever SQLite
     * produces; an empty table gives an empty list.
     */
    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<WhatsAppInfoEntity>> continuation) {
        // The argument count is zero because the query has no placeholders; the pooled query must
        // still be released after use.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages_recover_enable_whatsapp_cache", 0);
        CancellationSignal signal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    // Column positions are looked up by name before the loop. A missing column
                    // throws, and the finally block still closes the cursor and releases the
                    // query.
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isSelectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        boolean packageNameIsNull = cursor.isNull(packageNameIndex);
                        String name = null;
                        String packageName = packageNameIsNull ? null : cursor.getString(packageNameIndex);
                        // name stays null when the column holds NULL; package_name gets the same
                        // isNull test just above.
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        // is_selected is stored as an integer, and any non-zero value reads as
                        // true, so 1 gives true and 0 gives false, matching the 1 or 0 that the
                        // insert adapter writes.
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new WhatsAppInfoEntity(packageName, name, isSelected));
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
     * Upserts one entity inside a transaction. Because of OR REPLACE, a row that clashes on a
     * unique or primary key is overwritten instead of causing an error.
     */
    @Override
    public final Object insert(WhatsAppInfoEntity entity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the whole table in one transaction. Nothing is bound, because the SQL has no
     * placeholder.
     */
    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                // The shared statement is borrowed here and released in the finally block after
                // endTransaction, so it goes back for reuse even if the delete throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the delete back, leaving the table as it was.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
