package dao;

import n2.RoomDatabase;
import n2.SharedSQLiteStatement;

public final class NotificationRoomDeleteByTitleStatement extends SharedSQLiteStatement {
    public NotificationRoomDeleteByTitleStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every row with this title, whatever its package. A NULL argument removes
        // nothing.
        return "DELETE FROM notification_room_cache WHERE title = ?";
    }
}
