/*
 * A base RecyclerView holder that stores the item bound to it and also acts as a lifecycle
 * observer. bindData keeps the item as DATA. When the holder is observing a lifecycle, the next
 * onStart clears that item and unregisters the holder, so it reacts to only one start.
 */
package com.talrobex.recovermessage.ui.base

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.talrobex.recovermessage.data.entities.AdapterData

abstract class BaseViewHolder<DATA : AdapterData.Data<*>>(val view: View) :
    RecyclerView.ViewHolder(view), DefaultLifecycleObserver {

    // itemView.context
    val context: Context get() = itemView.context

    var data: DATA? = null

    @Suppress("UNCHECKED_CAST")
    open fun bindData(data: AdapterData.Data<*>) {
        // The cast is unchecked because DATA is erased at runtime. An item of another subtype is
        // stored here without error and fails only where it is used as DATA.
        this.data = data as DATA
    }


    //-------------------- LifecycleObserver --------------------//


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Removing itself first means later starts of the same owner no longer reach this holder.
        owner.lifecycle.removeObserver(this)
        if (data != null) {
            data = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
