/*
 * Wraps a room entity as a selectable ROOM list item that can cross a Parcel or Java
 * serialization.
 */
package com.talrobex.recovermessage.data.entities

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class NotificationRoom(
    val type: NotificationRoom.Type,
    val entity: NotificationRoomEntity,
    val isSelected: Boolean = false
) : AdapterData.Data<NotificationRoom.Type>, Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<NotificationRoom> {
        /**
         * Reads fields in the order writeToParcel writes them; valueOf throws on an unknown type
         * name, and the non-null cast fails if no entity was written.
         */
        override fun createFromParcel(parcel: Parcel): NotificationRoom {
            return NotificationRoom(
                Type.valueOf(parcel.readString()!!),
                parcel.readSerializable() as NotificationRoomEntity,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationRoom?> {
            return arrayOfNulls(size)
        }
    }

    enum class Type {
        ROOM,
    }

    override val dataType: Type
        get() = type

    override val identifier: Long
        get() = hashCode().toLong()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(entity)
        // Encodes the flag as 1 or 0; any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
