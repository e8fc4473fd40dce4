/*
 * A Compose host view that implements ComposeOwner for the modifier layer and carries a nullable
 * HostState field.
 */
package app.compose.host

import androidx.compose.ui.platform.AbstractComposeView
import app.compose.modifier.ComposeModifier
import app.compose.node.StateHolder

class ComposeHostView : AbstractComposeView(), ComposeModifier.ComposeOwner {

    @JvmField
    var state: HostState? = null

    override fun getState(): StateHolder = throw NullPointerException()
}
