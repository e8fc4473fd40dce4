/*
 * Turns one NotificationRoomEntity into an INSERT OR REPLACE on notification_room_cache. Room
 * compiles createQuery() once, and on each insert it calls bind to fill the six placeholders
 * before executing.
 */
package dao;

import com.talrobex.recovermessage.data.entities.NotificationRoomEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Positions 1 to 6 follow the column order in createQuery(): title, package_name, text, post_time,
 * image_file_path, create_time. Unlike the message cache there is no id column, so reordering
 * these binds shifts every value.
 */
public final class NotificationRoomInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException if insert receives any other object type.
        NotificationRoomEntity entity = (NotificationRoomEntity) o;
        // Each nullable string is bound as SQL NULL when absent, instead of passing null to
        // bindString.
        if (entity.getTitle() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getTitle());
        }
        if (entity.getPackageName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPackageName());
        }
        if (entity.getText() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getText());
        }
        // post_time and create_time are primitive longs, bound directly at positions 4 and 6 with
        // no null branch.
        statement.bindLong(4, entity.getPostTime());
        if (entity.getImageFilePath() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getImageFilePath());
        }
        statement.bindLong(6, entity.getCreateTime());
    }

    public NotificationRoomInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes an existing row that conflicts on a unique or primary key before
        // writing, so inserting the same key again overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `notification_room_cache` (`title`,`package_name`,`text`,`post_time`,`image_file_path`,`create_time`) VALUES (?,?,?,?,?,?)";
    }
}
