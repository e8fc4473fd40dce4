/*
 * Drives the message-recovery screen. It checks whether the notification-listener service is
 * enabled, chooses the saved app from the repository's enabled list, loads that app's rooms from
 * the database and publishes a single ScreenState. checkPermission sets permissionGranted and then
 * calls refresh, which reads that flag; calling refresh first therefore yields NO_PERMISSION. The
 * chosen package is shared through the "pref_settings" key messages_recover_whatsapp_package_name:
 * loadWhatsAppApps writes it and refresh reads it back. Data work runs inside launchDataLoad
 * blocks, and each LiveData update is wrapped in launchUI.
 */
package app.viewmodel

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import com.talrobex.recovermessage.data.entities.NotificationRoom
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.service.NotiSaverService
import androidx.lifecycle.MutableLiveData
import app.prefs.CachedSharedPreferences
import app.ads2.NotiHistoryRepository

class MessagesRecoverViewModel(
    internal val repository: NotiHistoryRepository,
) : BaseViewModel() {

    /**
     * refresh sets one of the first four values. SELECT_ROOM is never set here, but while it is
     * the current state, refresh returns early.
     */
    enum class ScreenState {
        NO_PERMISSION,
        EMPTY_WITH_NO_ENABLE_APP,
        EMPTY_WITH_ENABLE_APPS,
        LIST,
        SELECT_ROOM
    }

    /**
     * Events
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Like the other *State fields, this is the same LiveData object, not a read-only copy.
     */
    val loadingState = loading
    internal val permissionGranted = MutableLiveData<Boolean>()
    val permissionGrantedState = permissionGranted
    internal val whatsAppApps = MutableLiveData<List<WhatsAppInfoEntity>>()
    val whatsAppAppsState = whatsAppApps
    internal val selectedWhatsApp = MutableLiveData<WhatsAppInfoEntity>()
    val selectedWhatsAppState = selectedWhatsApp
    internal val rooms = MutableLiveData<List<NotificationRoom>>()
    val roomsState = rooms
    internal val refreshEvent = MutableLiveData<Unit>()
    val refreshEventState = refreshEvent
    internal val screenState = MutableLiveData<ScreenState>()
    val screenStateLive = screenState
    private val selectedCount = MutableLiveData<Int>()
    val selectedCountState = selectedCount
    private val allSelected = MutableLiveData<Boolean>()
    val allSelectedState = allSelected

    /**
     * Functions
     */

    private suspend fun loadWhatsAppApps(): ArrayList<WhatsAppInfoEntity> = ArrayList<WhatsAppInfoEntity>().also { whatsAppApps ->
        val enabledInstalledApps = repository.getEnableAppList()

        // orEmpty turns a missing value into an empty string, so the comparison below never sees
        // null.
        val enablePackageName = kotlin.run {
            CachedSharedPreferences.getInstance("pref_settings")
            .getString(
                "messages_recover_whatsapp_package_name",
                ""
            )
            .orEmpty()
        }
        var isEqual = false
        // Copies each entity and sets isSelected only where the package equals the saved one. If
        // more than one entry has that package, all of them are selected.
        enabledInstalledApps.map {
            val isEnable = it.packageName == enablePackageName
            if (isEnable) isEqual = true
            it.copy(isSelected = isEnable)
        }.let(whatsAppApps::addAll)
        // if no app matches the saved package, select the first one
        if (!isEqual && enabledInstalledApps.isNotEmpty()) {
            // Saves the first app's package so that refresh's later read finds a real value. For
            // example, with saved "" and the list [A, B], A is stored and marked selected.
            whatsAppApps[0].let {
                it.packageName.also {
                    val editor = CachedSharedPreferences.getInstance("pref_settings").editor
                    editor.putValue("messages_recover_whatsapp_package_name", it)
                    editor.apply()
                }
            }
            // Swaps in a selected copy in place of the unselected entry produced by the map above.
            whatsAppApps[0] = whatsAppApps[0].copy(isSelected = true)
        }
    }

    fun enableApps(
        enableAppList: List<WhatsAppInfoEntity>,
        submit: Boolean = true,
        save: Boolean = false
    ) {
        // The list and both flags go unchanged to UpdateEnableAppCoroutine.
        launchDataLoad { UpdateEnableAppCoroutine(this, save, enableAppList, submit).invoke() }
    }

    fun refresh() {
        // Skips a new load while one is running or while a room is being selected.
        if (loading.value == true || screenStateLive.value == ScreenState.SELECT_ROOM) return
        launchUI { loading.value = true }

        launchDataLoad {
            val newRooms = ArrayList<NotificationRoom>()

            /**
             * Permission
             */
            if (permissionGranted.value != true) {
                // Without permission, it publishes an empty room list and ends loading before any
                // repository work is done.
                launchUI {
                    screenState.value = ScreenState.NO_PERMISSION
                    rooms.value = newRooms
                    loading.value = false
                }
                return@launchDataLoad
            }

            /**
             * Whatsapp
             */
            val whatsAppApps = loadWhatsAppApps()
            // Passes submit = false, and save keeps its default of false.
            enableApps(whatsAppApps, false)
            // Read again here because loadWhatsAppApps may have just stored the first app. With no
            // enabled apps this can still be "", and rooms are then queried by that value.
            val enablePackageName = CachedSharedPreferences.getInstance("pref_settings")
                .getString(
                    "messages_recover_whatsapp_package_name",
                    ""
                )
                .orEmpty()

            /**
             * Rooms
             */
            newRooms.addAll(repository.database.roomDao().getByPackageName(enablePackageName)
            .map { NotificationRoom(NotificationRoom.Type.ROOM, it) }
            .sortedByDescending { it.entity.postTime })

            /**
             * Screen State
             */
            if (newRooms.isEmpty()) {
                // No rooms and no enabled apps give EMPTY_WITH_NO_ENABLE_APP; no rooms with apps
                // present give EMPTY_WITH_ENABLE_APPS.
                if (whatsAppApps.isEmpty()) {
                    launchUI {
                        screenState.value = ScreenState.EMPTY_WITH_NO_ENABLE_APP
                        rooms.value = newRooms
                        loading.value = false
                    }
                    return@launchDataLoad
                }
                launchUI {
                    screenState.value = ScreenState.EMPTY_WITH_ENABLE_APPS
                    rooms.value = newRooms
                    loading.value = false
                }
                return@launchDataLoad
            }
            // Rooms are shown newest first, sorted by postTime in descending order.
            launchUI {
                screenState.value = ScreenState.LIST
                rooms.value = newRooms
                loading.value = false
            }
        }
    }

    fun checkPermission(context: Context) {
        launchDataLoad {
            // Our component name
            val componentName = ComponentName(context, NotiSaverService::class.java)
            // Flattened enabled notification listener services
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )

            // The setting is null when no listener is enabled, which counts as false. Otherwise a
            // substring search for this service's flattened component name decides the result.
            val isEnabled = flat != null && flat.contains(componentName.flattenToString())
            launchUI {
                permissionGranted.value = isEnabled
                // Called after the flag is set so that refresh's permission check sees the new
                // value.
                refresh()
            }

            launchDataLoad { CheckDismissPermissionDialog(this@MessagesRecoverViewModel)() }
        }
    }
}
