package com.talrobex.recovermessage.data

import dao.NotificationMessageDao
import dao.NotificationRoomDao
import dao.WhatsAppInfoDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun roomDao(): NotificationRoomDao
    /**
     * adConfigDao returns NotificationMessageDao; notificationDao returns WhatsAppInfoDao.
     */
    abstract fun adConfigDao(): NotificationMessageDao
    abstract fun notificationDao(): WhatsAppInfoDao
}
