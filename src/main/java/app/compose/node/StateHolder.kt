package app.compose.node

import app.compose.host.HostState

/** A host's state; a delegated state is resolved through [parent]. */
class StateHolder(var state: HostState, var parent: StateHolder? = null)
