/*
 * Supplies the delete-by-title SQL for the message cache; callers bind its one placeholder and
 * release the statement after use.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationMessageDeleteByTitleStatement extends SharedSQLiteStatement {
    public NotificationMessageDeleteByTitleStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notification_message_cache WHERE title = ?";
    }
}
