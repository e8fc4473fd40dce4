/*
 * Suspending read-all, insert and clear of the monitored-app rows; call them from a coroutine.
 */
package dao

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity

/**
 * Monitored apps in messages_recover_enable_whatsapp_cache; implemented by WhatsAppInfoDaoImpl.
 */
interface WhatsAppInfoDao {
    suspend fun getAll(): List<WhatsAppInfoEntity>
    suspend fun insert(entity: WhatsAppInfoEntity)
    suspend fun deleteAll()
}
