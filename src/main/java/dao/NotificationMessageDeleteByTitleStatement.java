package dao;

import n2.RoomDatabase;
import n2.SharedSQLiteStatement;

public final class NotificationMessageDeleteByTitleStatement extends SharedSQLiteStatement {
    public NotificationMessageDeleteByTitleStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every row with this title, across all packages. A NULL argument removes nothing.
        return "DELETE FROM notification_message_cache WHERE title = ?";
    }
}
