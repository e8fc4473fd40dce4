/*
 * Supplies the delete-by-package SQL that Room compiles once and shares between callers, who bind
 * its single placeholder before each run.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationMessageDeleteByPackageStatement extends SharedSQLiteStatement {
    public NotificationMessageDeleteByPackageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification_message_cache WHERE package_name = ?";
    }
}
