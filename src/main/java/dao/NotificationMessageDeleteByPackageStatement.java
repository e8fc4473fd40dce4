package dao;

import n2.RoomDatabase;
import n2.SharedSQLiteStatement;

public final class NotificationMessageDeleteByPackageStatement extends SharedSQLiteStatement {
    public NotificationMessageDeleteByPackageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every row for the package. A NULL argument removes nothing, since "= NULL" is
        // never true.
        return "DELETE FROM notification_message_cache WHERE package_name = ?";
    }
}
