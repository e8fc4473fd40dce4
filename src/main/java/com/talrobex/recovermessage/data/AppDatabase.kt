package com.talrobex.recovermessage.data

import dao.NotificationMessageDao
import dao.NotificationRoomDao
import dao.WhatsAppInfoDao
import n2.t_2

abstract class AppDatabase : t_2() {
    abstract fun roomDao(): NotificationRoomDao
    /**
     * adConfigDao returns NotificationMessageDao; notificationDao returns WhatsAppInfoDao.
     */
    abstract fun adConfigDao(): NotificationMessageDao
    abstract fun notificationDao(): WhatsAppInfoDao
}
