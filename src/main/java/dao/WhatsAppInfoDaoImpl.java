package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import n2.RoomDatabase;
import n2.RoomSQLiteQuery;

import yb.Unit;

/**
 * Data access for messages_recover_enable_whatsapp_cache. Each method wraps its work in a Callable
 * and takes the caller's continuation instead of returning rows directly.
 */
public final class WhatsAppInfoDaoImpl implements WhatsAppInfoDao {
    public final RoomDatabase database;
    public final WhatsAppInfoInsertAdapter insertAdapter;
    public final WhatsAppInfoDeleteAllStatement deleteAllStatement;

    public WhatsAppInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new WhatsAppInfoInsertAdapter(database);
        deleteAllStatement = new WhatsAppInfoDeleteAllStatement(database);
        new AtomicBoolean(false);
    }

    @Override
    public final Object getAll(ac.Continuation<? super List<WhatsAppInfoEntity>> continuation) {
        // There are no placeholders, so the argument count is 0. Every row in the table is
        // returned, in no guaranteed order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages_recover_enable_whatsapp_cache", 0);
        CancellationSignal signal = new CancellationSignal();
        return u8.e_2.a(database, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    int packageNameIndex = p2.CursorUtil.a(cursor, "package_name");
                    int nameIndex = p2.CursorUtil.a(cursor, "name");
                    int isSelectedIndex = p2.CursorUtil.a(cursor, "is_selected");
                    // The list is sized to the row count so adding rows never has to grow it.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        boolean packageNameIsNull = cursor.isNull(packageNameIndex);
                        String name = null;
                        String packageName = packageNameIsNull ? null : cursor.getString(packageNameIndex);
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        // is_selected is stored as an integer: 0 reads as false and any other
                        // value reads as true.
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new WhatsAppInfoEntity(packageName, name, isSelected));
                    }
                } finally {
                    // This runs in finally, so the cursor is released even if reading a row
                    // throws.
                    cursor.close();
                    query.g();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public final Object insert(WhatsAppInfoEntity entity, ac.Continuation<? super Unit> continuation) {
        return u8.e_2.d(database, new Callable() {
            @Override
            public final Object call() {
                database.c();
                try {
                    insertAdapter.f(entity);
                    // This is reached only when the insert returned without throwing.
                    database.o();
                    return Unit.INSTANCE;
                } finally {
                    // This runs in finally, so it is reached whether the insert succeeded or
                    // threw.
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(ac.Continuation<? super Unit> continuation) {
        return u8.e_2.d(database, new Callable() {
            @Override
            public final Object call() {
                // The statement is taken before the try and handed back in finally, so it is
                // returned even when the delete throws.
                r2.SupportSQLiteStatement statement = deleteAllStatement.a();
                database.c();
                try {
                    statement.o();
                    database.o();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
