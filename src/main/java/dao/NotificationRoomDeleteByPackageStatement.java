/*
 * Supplies the delete-by-package SQL for notification_room_cache, compiled once and shared;
 * callers bind the package name to its single placeholder.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationRoomDeleteByPackageStatement extends SharedSQLiteStatement {
    public NotificationRoomDeleteByPackageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification_room_cache WHERE package_name = ?";
    }
}
