/*
 * Pairs a title with content as an adapter item that has only one type and can be sent through a
 * Parcel. writeToParcel writes title and then content, and Creator reads them back in that same
 * order.
 */
package com.talrobex.recovermessage.data.entities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ExpandDetailBean(val title: String, val content: String) :
    AdapterData.Data<ExpandDetailBean.Type>, Parcelable, Serializable {

    enum class Type {
        NORMAL
    }

    override fun <T> getData() = this as T
    override val dataType: Type
        get() = Type.NORMAL
    /**
     * Comes from the data class hashCode, so two beans with equal title and content get equal
     * identifiers.
     */
    override val identifier: Long
        get() = hashCode().toLong()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(content)
    }

    class Creator : Parcelable.Creator<ExpandDetailBean> {
        override fun createFromParcel(source: Parcel): ExpandDetailBean =
            ExpandDetailBean(source.readString()!!, source.readString()!!)
        override fun newArray(size: Int): Array<ExpandDetailBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandDetailBean> = Creator()
    }
}
