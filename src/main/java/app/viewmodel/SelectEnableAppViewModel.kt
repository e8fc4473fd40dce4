/*
 * Builds the list of launcher apps the user can tick, stores it in allApps and publishes it, or a
 * name-filtered view of it, through appList. scanInstalledApp must run first because the tick and
 * filter calls work from allApps. A tick replaces the entry in both the shown list and allApps, so
 * it survives later filtering. deleteAppRecoveredData removes the stored notification and room
 * rows for one package.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import app.ads2.NotiHistoryRepository
import app.notifications.MessengerApps
import app.view.getClassTag
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class SelectEnableAppViewModel(private val notiHistoryRepository: NotiHistoryRepository) : BaseViewModel()  {

    private val mutableAppList = MutableLiveData<List<WhatsAppInfoEntity>>()
    val appList: MutableLiveData<List<WhatsAppInfoEntity>> = mutableAppList

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableFilterDone = MutableLiveData<Unit>()
    val filterDone: MutableLiveData<Unit> = mutableFilterDone

    private  val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: MutableLiveData<Int> = mutableSelectedIndex

    /**
     * Holds the full scan result, while appList may show only a filtered subset of it, so the same
     * index can point to different apps in appList and allApps.
     */
    val allApps = ArrayList<WhatsAppInfoEntity>()

    /**
     * The index points into the list that is currently shown, which may be filtered, so the entry
     * is matched back into allApps by package name.
     */
    fun enableOrUnableApp(enable: Boolean, index: Int) {
        launchUI {
            val oldList = mutableAppList.value
            if (oldList != null) {
                val tmpList = ArrayList<WhatsAppInfoEntity>()
                tmpList.addAll(oldList)
                val whatsAppInfo = oldList[index].copy(isSelected = enable)
                tmpList[index] = whatsAppInfo
                val indexList = ArrayList<Int>()
                // Every matching index is replaced, because a package with several launcher
                // activities appears more than once in the scan.
                allApps.forEachIndexed { i, it ->
                    if (it.packageName == whatsAppInfo.packageName) {
                        indexList.add(i)
                    }
                }
                indexList.forEach {
                    allApps[it] = whatsAppInfo
                }
                launchUI {
                    mutableAppList.value = tmpList
                    mutableSelectedIndex.value = index
                }
            }
        }
    }

    fun scanInstalledApp(context: Context, sortMessenger: Boolean) {
        launchDataLoad {
            launchUI {
                mutableLoading.value = true
            }
            // Saved selections are read once and used below to preset isSelected for each scanned
            // package.
            val enableApps = notiHistoryRepository.getEnableAppList()
            val pm = context.packageManager
            val displayApps = ArrayList<String>()
            // Without sortMessenger, the launcher query order is kept as it is.
            var sortedApps: List<String> = displayApps
            val intentTmp = Intent(Intent.ACTION_MAIN, null)
            intentTmp.addCategory("android.intent.category.LAUNCHER")
            val resolveInfoList = pm?.queryIntentActivities(intentTmp, 0)
            resolveInfoList?.forEach {
                displayApps.add(it.activityInfo.packageName)
            }
            Log.e(getClassTag(), "display app count: ${displayApps.size}")
            if (sortMessenger) {
                // Known messenger apps come first, in their preferred order
                val primaryApps = ArrayList<String>()
                val notPrimaryApps = ArrayList<String>()
                // Package names of the known messengers, in rank order.
                val messengerAppPreferedRank = MessengerApps.messengerApps.map { it.second }
                displayApps.forEach {
                    if (messengerAppPreferedRank.contains(it)) {
                        primaryApps.add(it)
                    } else {
                        notPrimaryApps.add(it)
                    }
                }
                // Primary apps are sorted by IndexComparator over the rank list, and with zero or
                // one app there is nothing to order. For example, scan order [b, x, a] with rank
                // [a, b] gives [a, b, x], because x is not ranked and goes to the end.
                if (primaryApps.size > 1) {
                    primaryApps.sortWith(IndexComparator<String>(messengerAppPreferedRank))
                }
                sortedApps = primaryApps + notPrimaryApps
            }
            val appList = ArrayList<WhatsAppInfoEntity>(sortedApps.size)
            sortedApps.forEach {
                val context = context.applicationContext
                val packageManager = context.packageManager
                // A package that cannot be looked up is still listed, with the name "unknown".
                val applicationInfo: ApplicationInfo? = try {
                    packageManager.getApplicationInfo(it, 0)
                } catch (_: Exception) { null }
                val applicationName = if (applicationInfo != null) {
                    packageManager.getApplicationLabel(applicationInfo).toString()
                } else "unknown"
                // Packages without a saved entry start unticked.
                val isSelected = enableApps.find { enableApp ->  enableApp.packageName == it }?.isSelected ?: false
                appList.add(WhatsAppInfoEntity(it, applicationName, isSelected))
            }
            launchUI {
                allApps.clear()
                allApps.addAll(appList)
                mutableLoading.value = false
                // appList now holds the allApps object itself, not a copy.
                mutableAppList.value = allApps
            }
        }
    }

    fun deleteAppRecoveredData(index: Int) {
        launchDataLoad {
            // The index is read against the shown list, which may be filtered, and an unset list
            // ends the call without deleting anything.
            val packageName = mutableAppList.value?.get(index)?.packageName ?: return@launchDataLoad
            val notiDao = notiHistoryRepository.database.notificationMessageDao()
            val roomDao = notiHistoryRepository.database.roomDao()
            notiDao.deleteByPackageName(packageName)
            roomDao.deleteByPackageName(packageName)
        }
    }

    fun filterInstalledAppList(text: String) {
        // On the main thread, where the scan and the ticks change allApps.
        launchUI {
            val filterApps = ArrayList<WhatsAppInfoEntity>()
            // Matching is a case-insensitive substring test on the app name, so "wha" keeps
            // "WhatsApp", while blank text restores the whole of allApps.
            if (text.isNotBlank()) {
                allApps.forEach {
                    if (it.name.contains(text, true)) {
                        filterApps.add(it)
                    }
                }
            } else {
                filterApps.addAll(allApps)
            }
            launchUI { mutableAppList.value = filterApps }
            // filterDone is set about 100 ms after the filtered list is posted.
            delay(100L)
            launchUI {
                mutableFilterDone.value = Unit
            }
        }
    }

}
