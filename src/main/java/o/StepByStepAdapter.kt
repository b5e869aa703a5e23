/*
 * Shows step items in a RecyclerView, choosing one of three row layouts from each item's own
 * viewType. onCreateViewHolder builds a holder with its binding for that type. onBindViewHolder
 * puts the item into item rows and flags the first and last step items, while the cancel-all row
 * only forwards its button click to the listener. The row count equals the list size, so a
 * cancel-all row must itself be an entry in items.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.model.StepByStepLineItem

class StepByStepAdapter(
    private val items: List<StepByStepLineItem>,
    private val hasCancelAllItem: Boolean,
    private val listener: OnCancelAllListener
) : RecyclerView.Adapter<StepByStepAdapter.BaseHolder>() {

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BaseHolder {
        // viewType 1 gives the notify row, 2 the cancel-all row, and any other value the plain
        // item row.
        return when (viewType) {
            1 -> ItemWithNotifyHolder(
                LayoutInflater.from(group.context).inflate(2131558659, group, false)
            )
            2 -> CancelAllHolder(
                LayoutInflater.from(group.context).inflate(2131558658, group, false)
            )
            else -> ItemHolder(
                LayoutInflater.from(group.context).inflate(2131558660, group, false)
            )
        }
    }

    //region OVERRIDES
    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int
    ) {
        // The item is read before the holder check, so the cancel-all position also indexes items.
        val item = items[position]
        when (holder) {
            is ItemWithNotifyHolder -> holder.binding.setItem(item)
            is ItemHolder -> holder.value.setItem(item)
            else -> return
        }

        // when the cancel-all row is shown it takes the last position
        val lastIndex = if (hasCancelAllItem) items.size - 2 else items.size - 1
        // Example: with 5 items and hasCancelAllItem true, lastIndex is 3, so index 3 is flagged
        // last and index 4 is the cancel-all row.
        when (position) {
            0 -> item.setFirstItem(true)
            lastIndex -> item.setLastItem(true)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type comes from the item, not from its position, so items must carry values that
     * onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
    //endregion

    inner class CancelAllHolder internal constructor(view: View) :
        BaseHolder(view) {

        init {
            // This binding is used only to wire the click, because onBindViewHolder returns early
            // for this holder.
            val binding = BindingHelper.bind(view) as CancelAllItemBinding
            with(binding.cancelAllButton) {

                onClick(null) {
                    listener.onCancelAll()
                }
            }
        }
    }

    inner class ItemWithNotifyHolder internal constructor(view: View) :
        BaseHolder(view) {

        internal val binding: ItemWithNotifyBinding = BindingHelper.bind(view) as ItemWithNotifyBinding

    }

    inner class ItemHolder internal constructor(view: View) : BaseHolder(view) {

        internal val value: ItemBinding = BindingHelper.bind(view) as ItemBinding

    }


    open class BaseHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view)



    /**
     * The adapter receives this at construction and calls it when the cancel-all button is tapped.
     */
    fun interface OnCancelAllListener {
        fun onCancelAll()
    }
}
