/*
 * Builds the four help entries from localized title and content strings, then publishes them to
 * helpData on the UI side.
 */
package app.viewmodel

import app.view.getLocalizedString
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.ExpandDetailBean

internal fun HelpViewModel.initHelpData() {
    val dataList = mutableListOf<ExpandDetailBean>()

    // Entries appear in this order, each pairing help_title_N with help_content_N.
    dataList.add(ExpandDetailBean(
        title = getLocalizedString(R.string.help_title_1),
        content = getLocalizedString(R.string.help_content_1))
    )
    dataList.add(ExpandDetailBean(
        title = getLocalizedString(R.string.help_title_2),
        content = getLocalizedString(R.string.help_content_2))
    )
    dataList.add(ExpandDetailBean(
        title = getLocalizedString(R.string.help_title_3),
        content = getLocalizedString(R.string.help_content_3))
    )
    dataList.add(ExpandDetailBean(
        title = getLocalizedString(R.string.help_title_4),
        content = getLocalizedString(R.string.help_content_4))
    )

    // The list is posted only after it is fully built, so observers never see a partial list.
    launchUI { helpData.value = dataList }
}
