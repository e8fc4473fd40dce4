/*
 * Turns one entity into an INSERT OR REPLACE on the three-column cache table, with Room compiling
 * createQuery() once and calling bind for each insert.
 */
package dao;

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds a WhatsAppInfoEntity to the insert in createQuery(). Positions 1 to 3 must follow that column list,
 * or values land in the wrong columns.
 */
public final class WhatsAppInfoInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        WhatsAppInfoEntity entity = (WhatsAppInfoEntity) o;
        // package_name and name are bound as SQL NULL when absent, instead of passing null to
        // bindString.
        if (entity.getPackageName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getPackageName());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        // The boolean is stored as 1 or 0, and getAll turns it back into true or false by testing
        // for non-zero.
        statement.bindLong(3, (long) (entity.isSelected() ? 1 : 0));
    }

    public WhatsAppInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique or primary key, so inserting the
        // same key again updates that row instead of failing.
        return "INSERT OR REPLACE INTO `messages_recover_enable_whatsapp_cache` (`package_name`,`name`,`is_selected`) VALUES (?,?,?)";
    }
}
