/*
 * Holds the help entries, and helpDataLive exposes the same LiveData instance to observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrobex.recovermessage.data.entities.ExpandDetailBean

class HelpViewModel : BaseViewModel() {
    val helpData = MutableLiveData<List<ExpandDetailBean>?>()

    val helpDataLive = helpData
}
