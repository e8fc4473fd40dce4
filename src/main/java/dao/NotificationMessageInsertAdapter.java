/*
 * Turns one NotificationMessageEntity into an INSERT OR REPLACE on notification_message_cache.
 * Room prepares the SQL from createQuery() once, and for each insert it calls bind to fill the
 * placeholders before running the statement.
 */
package dao;

import com.talrobex.recovermessage.data.entities.NotificationMessageEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds NotificationMessageEntity fields to positions 1 to 7. The order must match the column list
 * in createQuery(), or values land in the wrong columns.
 */
public final class NotificationMessageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException if insert is given any other object type.
        NotificationMessageEntity entity = (NotificationMessageEntity) o;
        // Each nullable string field is bound as SQL NULL when absent, instead of passing null to
        // bindString.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getPackageName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPackageName());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        if (entity.getText() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getText());
        }
        // post_time and create_time are primitive longs, so they are bound directly with no null
        // branch.
        statement.bindLong(5, entity.getPostTime());
        if (entity.getImageFilePath() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getImageFilePath());
        }
        statement.bindLong(7, entity.getCreateTime());
    }

    public NotificationMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes an existing row that clashes on a unique or primary key constraint
        // before it writes, so inserting the same key again overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `notification_message_cache` (`id`,`package_name`,`title`,`text`,`post_time`,`image_file_path`,`create_time`) VALUES (?,?,?,?,?,?,?)";
    }
}
