/*
 * Lets a for loop walk a SparseArrayCompat's values in index order, checking size() on each step.
 */
package collections

import androidx.collection.SparseArrayCompat

public operator fun <T> SparseArrayCompat<T>.iterator(): Iterator<T> = object : Iterator<T> {
    var index = 0

    override fun hasNext(): Boolean = index < size()

    override fun next(): T = valueAt(index++)
}
