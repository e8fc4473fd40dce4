/*
 * Represents an app by package name, display name and selection flag, used as adapter data and
 * passed through a Parcel or Java serialization. Its icon comes from the package manager, with a
 * bundled fallback. writeToParcel and the Creator must keep the same field order.
 */
package com.talrobex.recovermessage.data.entities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.talrobex.recovermessage.R
import java.io.Serializable

data class WhatsAppInfoEntity(val packageName: String, val name: String, val isSelected: Boolean) :
    AdapterData.Data<WhatsAppInfoEntity.Type>, Parcelable, Serializable {

    enum class Type {
        NORMAL
    }

    /**
     * Falls back to the bundled drawable when the lookup throws, for example when no package with
     * that name is installed.
     */
    fun getDrawable(context: Context): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        ContextCompat.getDrawable(context, R.drawable.ic_2ecab8_messages_recover)
    }

    override val dataType: Type
        get() = Type.NORMAL
    /**
     * Derived from the data-class hash of all three fields, so toggling isSelected changes the
     * identifier.
     */
    override val identifier: Long
        get() = hashCode().toLong()

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName)
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<WhatsAppInfoEntity> {
        /**
         * Reads in the order written: two strings, then an int in which any non-zero value means
         * selected.
         */
        override fun createFromParcel(parcel: Parcel): WhatsAppInfoEntity {
            return WhatsAppInfoEntity(
                packageName =  parcel.readString()!!,
                name =  parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WhatsAppInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsAppInfoEntity> = Creator()
    }
}
