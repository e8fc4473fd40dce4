/*
 * Forwards an app row's checked state and its index to the host's guide view model.
 */
package app.guide

/**
 * Listener for app item actions.
 */
class AppItemListener(val host: GuideMonitorAppFragment) : (Boolean, Int) -> Unit {

    override fun invoke(checked: Boolean, appIndex: Int) {
        host.guideViewModel.enableOrUnableApp(checked, appIndex)
    }

}
