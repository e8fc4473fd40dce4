/*
 * Suspending access to saved chat rooms, looked up or deleted by title or by app package; call
 * them from a coroutine.
 */
package dao

import com.talrobex.recovermessage.data.entities.NotificationRoomEntity

/**
 * Rooms (one row per chat title) in notification_room_cache; implemented by NotificationRoomDaoImpl.
 */
interface NotificationRoomDao {
    /**
     * Null when no room has that title.
     */
    suspend fun getByTitle(title: String): NotificationRoomEntity?
    suspend fun getByPackageName(packageName: String): List<NotificationRoomEntity>
    suspend fun deleteByPackageName(packageName: String)
    suspend fun deleteByTitle(title: String)
    suspend fun insert(entity: NotificationRoomEntity)
}
