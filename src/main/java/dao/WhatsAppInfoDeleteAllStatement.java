/*
 * Supplies the unfiltered delete that empties the cache table; it has no placeholders, so callers
 * run it without binding anything.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WhatsAppInfoDeleteAllStatement extends SharedSQLiteStatement {
    public WhatsAppInfoDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM messages_recover_enable_whatsapp_cache";
    }
}
