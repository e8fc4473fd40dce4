/*
 * Supplies the delete-by-title SQL for notification_room_cache; callers bind its one placeholder
 * and then release the statement.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationRoomDeleteByTitleStatement extends SharedSQLiteStatement {
    public NotificationRoomDeleteByTitleStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification_room_cache WHERE title = ?";
    }
}
