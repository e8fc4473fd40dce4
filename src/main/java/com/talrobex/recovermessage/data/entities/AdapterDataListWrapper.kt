/*
 * Wraps a list of items under one enum type; getData returns the inner list, and the identifier
 * comes from the type.
 */
package com.talrobex.recovermessage.data.entities

data class AdapterDataListWrapper<TYPE : Enum<TYPE>>(
    private val type: TYPE,
    private var list: List<AdapterData.Data<TYPE>> = emptyList()
) : AdapterData.Data<TYPE> {
    override fun <T> getData() = list as T
    override val identifier: Long
        get() = dataType.hashCode().toLong()
    override val dataType: TYPE
        get() = type
}
