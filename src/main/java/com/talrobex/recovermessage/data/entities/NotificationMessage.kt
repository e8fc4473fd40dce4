/*
 * Wraps an optional stored message as a typed list item, where Type separates message rows from
 * date rows, and lets it pass through a Parcel or Java serialization. writeToParcel and
 * createFromParcel must keep the same field order: type name, entity, datetime.
 */
package com.talrobex.recovermessage.data.entities

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class NotificationMessage(
    val type: NotificationMessage.Type,
    val entity: NotificationMessageEntity? = null,
    val datetime: Long = 0L
) : AdapterData.Data<NotificationMessage.Type>, Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(
                Type.valueOf(parcel.readString()!!),
                parcel.readSerializable() as NotificationMessageEntity?,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }

    override val dataType: Type
        get() = type

    enum class Type {
        MESSAGE,
        DATE
    }

    /**
     * Derived from the data-class hashCode, so two instances with equal fields give the same
     * identifier.
     */
    override val identifier: Long
        get() = hashCode().toLong()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(entity)
        parcel.writeLong(datetime)
    }
}
