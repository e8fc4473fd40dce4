/*
 * Declares a RoomDatabase as abstract, with one accessor for each of three DAOs; the accessors are
 * implemented by a concrete subclass.
 */
package com.talrobex.recovermessage.data

import dao.NotificationMessageDao
import dao.NotificationRoomDao
import dao.WhatsAppInfoDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun roomDao(): NotificationRoomDao
    abstract fun notificationMessageDao(): NotificationMessageDao
    abstract fun whatsAppInfoDao(): WhatsAppInfoDao
}
