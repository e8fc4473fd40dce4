/*
 * Holds only the nested ComposeOwner contract, through which a modifier reaches its host's
 * StateHolder.
 */
package app.compose.modifier

import app.compose.node.StateHolder

interface ComposeModifier {
    /** Something that owns a host state. */
    interface ComposeOwner {
        fun getState(): StateHolder
    }
}
