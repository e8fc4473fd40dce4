/*
 * Defines the contracts for typed adapter rows: a provider maps a position to an enum type, and
 * each item reports its type and identifier.
 */
package com.talrobex.recovermessage.data.entities

interface AdapterData {

    interface TypeProvider<TYPE : Enum<TYPE>> {
        fun getDataTypes(): Array<TYPE>
        fun getType(index: Int): TYPE = getDataTypes()[index]
    }

    interface Data<TYPE : Enum<TYPE>> {
        fun <T> getData(): T = this as T
        val dataType: TYPE
        val identifier: Long
    }
}
