package app.viewmodel

import androidx.lifecycle.MutableLiveData as LiveDataHolder
import com.talrobex.recovermessage.data.entities.ExpandDetailBean

class HelpViewModel : BaseViewModel() {
    val helpData = LiveDataHolder<List<ExpandDetailBean>?>()

    /**
     * This is the same holder as helpData under a second name.
     */
    val helpDataLive = helpData
}
