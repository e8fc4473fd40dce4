/*
 * Holds the guide screen's state: a map from permission names to codes, searched in reverse by
 * getPermissionName, plus the current page index and the monitored app list, which are both set
 * through launchUI.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import androidx.lifecycle.MutableLiveData

class GuideViewModel: BaseViewModel() {

    val permissionCodes = HashMap<String, Int>()

    private val mutablePageIndex = MutableLiveData<Int>()
    val pageIndex : MutableLiveData<Int> = mutablePageIndex

    private val mutableMonitorAppList = MutableLiveData<List<WhatsAppInfoEntity>>()
    val monitorAppList: MutableLiveData<List<WhatsAppInfoEntity>> = mutableMonitorAppList

    /**
     * Searches the map by value; with duplicate codes, the first match in HashMap order wins, and
     * an unmatched code gives "enable_permission".
     */
    fun getPermissionName(code: Int) : String {
        permissionCodes.forEach {
            if (code == it.value) {
                return it.key
            }
        }
        return "enable_permission"
    }

    fun setPage(index: Int) {
        launchUI {
            mutablePageIndex.value = index
        }
    }

    fun setMonitorAppList(app : List<WhatsAppInfoEntity>) {
        launchUI {
            mutableMonitorAppList.value = app
        }
    }


}
