package app.guide

import app.databinding.EnableAppBinding
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import java.util.ArrayList

class EnableAppListObserver(
    private val fragment: GuideMonitorAppFragment,
    private val binding: EnableAppBinding
) : Function1<List<WhatsAppInfoEntity>, Unit> {
    override fun invoke(appList: List<WhatsAppInfoEntity>) {
        fragment.adapter.submitList(appList)
        // The button stays disabled until the first app list arrives.
        binding.enableButton.setEnabled(true)
        fragment.monitorViewModel.setMonitorAppList(
            appList.filterTo(ArrayList()) { item -> item.isSelected }
        )
    }
}
