/*
 * Sets spacing around RecyclerView items, choosing the edges by layout manager, scroll direction
 * and reverse layout. Only positions holding AdapterData.Data in a BaseListAdapter get offsets.
 * For other positions, outRect keeps its incoming values. For vertical layouts, startSpacing pads
 * the outer top and bottom, topSpacing the side edges, endSpacing lies between rows and gap
 * between columns. Horizontal layouts swap these axes. The fields are mutable and are read on
 * every layout pass.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrobex.recovermessage.adapter.BaseListAdapter
import com.talrobex.recovermessage.data.entities.AdapterData

class SpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
    var startSpacing: Int = spacing
    var topSpacing: Int = spacing
    var endSpacing: Int = spacing
    var gap: Int = spacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? BaseListAdapter<*, *>
        val holder = parent.getChildViewHolder(view)
        val position = holder.bindingAdapterPosition

        if (isNonDataItem(adapter, position)) return

        if (parent.layoutManager is GridLayoutManager) {
            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            val totalItemCount = adapter?.itemCount ?: 0
            val cols = gridLayoutManager.spanCount
            // This treats each item as one cell; with 3 columns, position 4 lands in column 1 and
            // gets half the gap on each side.
            val column = position % cols
            // With 7 items and 3 columns this gives 3 rows, so only row 2 keeps startSpacing below
            // it, while rows 0 and 1 get endSpacing.
            val totalRows = totalItemCount / cols + 1
            val row = gridLayoutManager.spanSizeLookup.getSpanGroupIndex(position, cols)
            var left = 0
            var right = topSpacing
            var top = 0
            var bottom = startSpacing

            if (gridLayoutManager.canScrollVertically()) {
                // Vertical
                if (row <= 0) top = startSpacing
                if (row < totalRows - 1) bottom = endSpacing
                // Inner columns take half the gap on each facing side, so two neighbours add up to
                // the full gap, while the first column gets topSpacing.
                left = if (column > 0) (gap / 2) else topSpacing
                if (column < cols - 1) right = (gap / 2)
            } else {
                // Horizontal
                if (row <= 0) left = topSpacing
                if (row < totalRows - 1) right = gap
                top = if (column > 0) (gap / 2) else startSpacing
                if (column < cols - 1) bottom = (gap / 2)
            }

            outRect.top = top
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom
        } else if (parent.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager
            val totalItemCount = adapter?.itemCount ?: 0
            var top = startSpacing
            var left = topSpacing
            var right = topSpacing
            var bottom = startSpacing

            if (linearLayoutManager.canScrollVertically()) {
                if (linearLayoutManager.reverseLayout) {
                    // For position 0 the check sees position -1, which counts as non-data, so the
                    // leading edge gets startSpacing. Items after a data item get 0 there, because
                    // the previous item's endSpacing already separates them.
                    bottom = if (isNonDataItem(adapter, position - 1)) startSpacing else 0
                    // In reverse layout item 0 sits at the bottom, so the roles of top and bottom
                    // are swapped.
                    if (position < totalItemCount - 1) top = endSpacing
                } else {
                    top = if (isNonDataItem(adapter, position - 1)) startSpacing else 0
                    if (position < totalItemCount - 1) bottom = endSpacing
                }
            } else {
                if (linearLayoutManager.reverseLayout) {
                    right = if (isNonDataItem(adapter, position - 1)) topSpacing else 0
                    if (position < totalItemCount - 1) left = gap
                } else {
                    // In horizontal lists the leading edge uses topSpacing, and gap lies between
                    // items.
                    left = if (isNonDataItem(adapter, position - 1)) topSpacing else 0
                    if (position < totalItemCount - 1) right = gap
                }
            }

            outRect.top = top
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom
        }
    }

    // True when the position holds no AdapterData.Data item
    fun isNonDataItem(adapter: BaseListAdapter<*, *>?, position: Int): Boolean {
        // A null adapter, an out-of-range position, an item of another type and any exception from
        // getItem all count as non-data.
        val data = if (adapter != null && position >= 0 && position < adapter.itemCount) {
            try {
                adapter.getItem(position) as AdapterData.Data?
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return data == null
    }
}
