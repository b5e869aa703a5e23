/*
 * Shows ThreatAppObject items in a RecyclerView, each row with the app's icon and label. Row
 * clicks go to the listener, which gets only the clicked view. The package name is therefore
 * stored in that view's tag during binding so the listener can tell which app was tapped.
 */
package o

import sg.zentanix.sp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.model.ThreatAppObject

class ThreatAppAdapter(val listener: ItemClickListener) : ListAdapter<ThreatAppObject, ThreatAppAdapter.ThreatAppViewHolder>(ThreatDiffCallback
        ()) {

    interface ItemClickListener {
        fun onClick(v: android.view.View)
    }

    /**
     * Each package name's hash becomes its own view type, so rows of different packages do not
     * share recycled holders. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).packageName.hashCode()
    }


    inner class ThreatAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` throws if the inflated view carries no data binding.
         */
        val binding = DataBindingUtil.bind<ItemThreatBinding>(view)!!

        init {
            // Clicks on the whole row are handed to the adapter's listener
            setClickAction(binding.root, null) {
                listener.onClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: ThreatAppViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.icon.setImageDrawable(item.icon)
        holder.binding.label.text = item.label
        // This tag is how listener.onClick identifies the app, because it receives only the view.
        holder.binding.root.tag = item.packageName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreatAppViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_threat, parent, false)
        return ThreatAppViewHolder(view)
    }

}
