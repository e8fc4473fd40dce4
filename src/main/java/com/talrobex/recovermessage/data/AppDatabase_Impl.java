/*
 * Builds and opens the app's SQLite database through Room. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and opens the three tables at schema version 1.
 * createInvalidationTracker names the same tables, so queries observing them are re-run after
 * writes. The DAO getters lazily create one DAO per database instance. Room calls createOpenHelper
 * and createInvalidationTracker while building the database. onOpen then stores the connection and
 * starts invalidation tracking, which DAO queries rely on.
 */
package com.talrobex.recovermessage.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.NotificationMessageDao;
import dao.NotificationMessageDaoImpl;
import dao.NotificationRoomDao;
import dao.NotificationRoomDaoImpl;
import dao.WhatsAppInfoDao;
import dao.WhatsAppInfoDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppDatabase in the shape Room's processor generates (written by hand): the schema of the three
 * tables the DAO SQL uses, keyed so INSERT OR REPLACE rewrites one message (id), one room per
 * chat title in each app (several rooms may share a title, as NotificationRoomDaoImpl.getByTitle
 * says), and one row per monitored package.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile, so the unlocked first read in each getter sees a DAO fully built by another thread
    // (double-checked locking).
    private volatile NotificationRoomDao _notificationRoomDao;
    private volatile NotificationMessageDao _notificationMessageDao;
    private volatile WhatsAppInfoDao _whatsAppInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1. The identity hash is passed twice, as the current and the legacy hash.
        // Room compares it with the hash stored in the master table to decide whether the file
        // matches this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Every column is NOT NULL, so a row with a null field is rejected by SQLite. Both
                // times are INTEGER columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_message_cache` (`id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `post_time` INTEGER NOT NULL, `image_file_path` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key (title, package_name) keeps one row per title in each package.
                // Example: a title seen in two packages gives two rows, while the same title seen
                // twice in one package leaves one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_room_cache` (`title` TEXT NOT NULL, `package_name` TEXT NOT NULL, `text` TEXT NOT NULL, `post_time` INTEGER NOT NULL, `image_file_path` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`title`, `package_name`))");
                // is_selected is an INTEGER column, Room's 0 or 1 encoding of a Boolean.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages_recover_enable_whatsapp_cache` (`package_name` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // The master row stores the identity hash that later opens compare against, so it
                // must be written together with the tables.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // The tables are dropped for a destructive migration, then every registered
                // callback is told through onDestructiveMigration. mCallbacks is null when no
                // callbacks were added.
                db.execSQL("DROP TABLE IF EXISTS `notification_message_cache`");
                db.execSQL("DROP TABLE IF EXISTS `notification_room_cache`");
                db.execSQL("DROP TABLE IF EXISTS `messages_recover_enable_whatsapp_cache`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs only when the file is first created, after createAllTables, and forwards to
                // every registered callback.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker starts and before callbacks
                // run, because both use this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Version 1 is the only schema, so there is no migrated schema to check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper uses the configured name and the factory Room was given. A null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static final String IDENTITY_HASH = "6a1f3c2b9d8e4f5a7b6c5d4e3f2a1b0c";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created above, or writes to a table would never notify
        // its observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "notification_message_cache", "notification_room_cache", "messages_recover_enable_whatsapp_cache");
    }

    @Override
    public void clearAllTables() {
        // Clearing must run off the main thread; this check throws when called on it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All three deletes run in one transaction, so a failure part-way leaves every table as it
        // was.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notification_message_cache`");
            _db.execSQL("DELETE FROM `notification_room_cache`");
            _db.execSQL("DELETE FROM `messages_recover_enable_whatsapp_cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies logged pages into the main
            // file. VACUUM then shrinks the file, but it is skipped while an outer transaction is
            // open, because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them requires a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationRoomDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationMessageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WhatsAppInfoDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist for this single schema version.
        return new ArrayList<Migration>();
    }

    @Override
    public NotificationRoomDao roomDao() {
        // Fast path without locking. The synchronized block re-checks, so only one
        // NotificationRoomDaoImpl is ever made per database.
        if (_notificationRoomDao != null) {
            return _notificationRoomDao;
        }
        synchronized (this) {
            if (_notificationRoomDao == null) {
                _notificationRoomDao = new NotificationRoomDaoImpl(this);
            }
            return _notificationRoomDao;
        }
    }

    @Override
    public NotificationMessageDao notificationMessageDao() {
        // Same double-checked creation as roomDao.
        if (_notificationMessageDao != null) {
            return _notificationMessageDao;
        }
        synchronized (this) {
            if (_notificationMessageDao == null) {
                _notificationMessageDao = new NotificationMessageDaoImpl(this);
            }
            return _notificationMessageDao;
        }
    }

    @Override
    public WhatsAppInfoDao whatsAppInfoDao() {
        // Same double-checked creation as roomDao.
        if (_whatsAppInfoDao != null) {
            return _whatsAppInfoDao;
        }
        synchronized (this) {
            if (_whatsAppInfoDao == null) {
                _whatsAppInfoDao = new WhatsAppInfoDaoImpl(this);
            }
            return _whatsAppInfoDao;
        }
    }
}
