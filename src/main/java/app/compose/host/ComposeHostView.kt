package app.compose.host

import androidx.compose.ui.platform.w
import app.compose.modifier.ComposeModifier
import app.compose.node.StateHolder

class ComposeHostView : w(), ComposeModifier.ComposeOwner {

    @JvmField
    var state: HostState? = null

    override fun getState(): StateHolder = throw NullPointerException()
}
