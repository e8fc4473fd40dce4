package app.guide

import com.talrobex.recovermessage.databinding.GuideMonitorAppBinding
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import java.util.ArrayList

class EnableAppListObserver(
    private val fragment: GuideMonitorAppFragment,
    private val binding: GuideMonitorAppBinding
) : Function1<List<WhatsAppInfoEntity>, Unit> {
    override fun invoke(appList: List<WhatsAppInfoEntity>) {
        fragment.adapter.submitList(appList)
        // The search field stays disabled until the first app list arrives.
        binding.etSearch.setEnabled(true)
        // Every ticked app, also those that a search hides from the shown list.
        fragment.monitorViewModel.setMonitorAppList(
            fragment.guideViewModel.allApps.filterTo(ArrayList()) { item -> item.isSelected }
        )
    }
}
