/*
 * Subclasses add their visible items to a shared list in collect(), while the group-id hooks
 * default to enabled, visible and the same id. item and parent are lateinit, so reading either
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package node

import app.model.tree.TreeNode

/**
 * A node of a tree of items: its [item], its [parent], and which group ids it is enabled and visible for
 * (all, unless a subclass says otherwise).
 */
abstract class BaseTreeNode<T : Any> {
    lateinit var item: T
    lateinit var parent: BaseTreeNode<*>

    open fun isEnabled(groupId: Long): Boolean = true

    open fun isVisible(groupId: Long): Boolean = true

    /** The group id the parent is looked up under; the same id unless a subclass maps it. */
    open fun parentIdOf(groupId: Long): Long = groupId

    abstract fun collect(parentId: Long, visibleItems: MutableList<TreeNode>)
}
