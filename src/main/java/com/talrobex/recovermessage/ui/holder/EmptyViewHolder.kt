/*
 * Holder for any data type whose view is a bare, content-free View built from the given context,
 * binding nothing.
 */
package com.talrobex.recovermessage.ui.holder

import android.content.Context
import android.view.View
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.ui.base.BaseViewHolder

class EmptyViewHolder<DATA : AdapterData.Data<*>>(context: Context) :
    BaseViewHolder<DATA>(View(context))
