/*
 * Declares a tree element carrying an integer id and optional config entries.
 */
package app.model.tree

import modifier.Modifier

interface TreeItem : Modifier.Element {

    val id: Int

    val config: ConfigEntries?
}
