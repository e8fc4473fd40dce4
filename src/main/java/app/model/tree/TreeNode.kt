/*
 * Collects visible nodes upward: a node adds itself to the list and then calls collect on its
 * parent with the parent's id. The recursion stops at the first level that is not both enabled and
 * visible for the id it was given.
 */
package app.model.tree

import node.BaseTreeNode

class TreeNode : BaseTreeNode<TreeItem>() {

    override fun collect(parentId: Long, visibleItems: MutableList<TreeNode>) {
        if (isEnabled(parentId) && isVisible(parentId)) {
            visibleItems.add(this)
            val superGroupId: Long = parent.parentIdOf(parentId)
            parent.collect(superGroupId, visibleItems)
        }
    }

    override fun toString(): String {
        return "${super.toString()} id: ${item.id} config: ${item.config}"
    }
}
