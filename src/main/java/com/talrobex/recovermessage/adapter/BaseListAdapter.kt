/*
 * Base for RecyclerView list adapters whose items each carry an enum dataType. getItemViewType
 * turns that enum into its ordinal, and onCreateViewHolder passes the int to getType and hands the
 * resulting constant to the subclass's createViewHolder, so both directions rest on the same enum
 * order. The adapter registers itself on the owner's lifecycle at construction and also registers
 * every holder it creates. List diffing goes through DataDiffCallback.
 */
package com.talrobex.recovermessage.adapter

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.ui.holder.EmptyViewHolder
import app.setup.DataDiffCallback

abstract class BaseListAdapter<DATA : AdapterData.Data<TYPE>, TYPE : Enum<TYPE>>(
    val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<DATA, RecyclerView.ViewHolder>(DataDiffCallback() as DiffUtil.ItemCallback<DATA>),
    DefaultLifecycleObserver, AdapterData.TypeProvider<TYPE> {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    public override fun getItem(position: Int): DATA = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val d = getItem(position) ?: return
        (holder as BaseViewHolder<DATA>).bindData(d)
    }

    abstract fun createViewHolder(parent: ViewGroup, type: TYPE): BaseViewHolder<DATA>?
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // When the subclass returns null for a type, an EmptyViewHolder takes its place, so this
        // method returns a holder in every case.
        val holder = createViewHolder(parent, getType(viewType))
            ?: EmptyViewHolder<DATA>(parent.context)
        lifecycleOwner.lifecycle?.addObserver(holder)
        return holder
    }

    /**
     * Clears the holder's data when it returns to the pool, so it keeps no old item until the next
     * bindData.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<DATA>).data = null
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or dataType gives 0, the first constant's ordinal; an enum with only NORMAL
        // yields 0 for every row.
        return getItem(position)?.dataType?.ordinal?: 0
    }
}
