/*
 * Suspending reads and writes of saved notification messages, selected by app package, chat title
 * and a fromTime to toTime window; call them from a coroutine.
 */
package dao

import com.talrobex.recovermessage.data.entities.NotificationMessageEntity

/**
 * Saved messages in notification_message_cache; implemented by NotificationMessageDaoImpl.
 */
interface NotificationMessageDao {
    suspend fun getByPackageAndTitleInRange(packageName: String, title: String, fromTime: Long, toTime: Long): List<NotificationMessageEntity>
    suspend fun deleteByPackageName(packageName: String)
    suspend fun deleteByTitle(title: String)
    suspend fun insert(entity: NotificationMessageEntity)
}
