/*
 * Shows a selectable list of languages in a RecyclerView, and an AsyncListDiffer computes list
 * updates in the background. Items are matched by language type and compared by equality, so a new
 * list with the same types updates rows in place. Tapping a row marks only that bean selected,
 * rebinds every row and reports the chosen bean to the optional listener. Selection is kept by
 * changing the beans in the current list directly rather than by submitting a new list.
 */
package app.setup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talrobex.recovermessage.databinding.LanguageItemBinding
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.LanguageBean
import com.talrobex.recovermessage.data.entities.LanguageType

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<LanguageBean>() {
            override fun areContentsTheSame(oldItem: LanguageBean, newItem: LanguageBean): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: LanguageBean, newItem: LanguageBean): Boolean =
                oldItem.type == newItem.type
        }
    }

    @JvmField
    val differ = AsyncListDiffer(AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    @JvmField
    var listener: OnLanguageClickListener? = null

    fun interface OnLanguageClickListener {
        fun onLanguageSelected(bean: LanguageBean)
    }

    class LanguageViewHolder(@JvmField val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Labels come from fixed strings, one per LanguageType, and not from resources, so they
        // stay the same under any app locale. Because the when is used as an expression without an
        // else, adding a LanguageType without a branch here will not compile.
        with(holder.binding) {
            (this.tvItem as TextView).text = when (item.type) {
                LanguageType.ENGLISH -> "English"
                LanguageType.SPANISH -> "Espa\u00f1ol"
                LanguageType.PORTUGUESE -> "Portugu\u00eas"
                LanguageType.INDONESIAN -> "Indonesia"
                LanguageType.HINDI -> "\u0939\u093f\u0928\u094d\u0926\u0940"
                LanguageType.RUSSIAN -> "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"
                LanguageType.PERSIAN -> "\u0641\u0627\u0631\u0633\u06cc"
                LanguageType.FRENCH -> "Fran\u00e7ais"
            }

            (ivItem as ImageView).setImageResource(
                when {
                    // The icon only mirrors isSelected; the click handler below is what changes
                    // that flag.
                    item.isSelected -> R.drawable.ic_choice
                    else -> R.drawable.ic_unchoice
                }
            )

            (bItem as Button).setOnClickListener {
                // The handler uses the position passed to this bind. For a three-item list and a
                // tap on row 1, beans 0 and 2 become unselected and bean 1 becomes selected. All
                // three rows are notified, and the listener is called once, with bean 1.
                differ.currentList.forEachIndexed { index, languageBean ->
                    languageBean.isSelected = position == index
                    if (position == index) {
                        notifyItemChanged(index)
                        listener?.onLanguageSelected(languageBean)
                    } else {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.i_language, parent, false)
        // The three views are bound by hand in the order button, icon, text. missingId always
        // holds the ID being looked up, so if the icon is missing the exception names iv_item.
        var missingId = R.id.b_item
        val button = ViewBindings.findChildViewById<View>(view, R.id.b_item) as Button?
        if (button != null) {
            missingId = R.id.iv_item
            val icon = ViewBindings.findChildViewById<View>(view, R.id.iv_item) as ImageView?
            if (icon != null) {
                missingId = R.id.tv_item
                val text = ViewBindings.findChildViewById<View>(view, R.id.tv_item) as TextView?
                if (text != null) {
                    val binding = LanguageItemBinding(view as ConstraintLayout, button, icon, text)
                    return LanguageViewHolder(binding)
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
