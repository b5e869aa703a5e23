/*
 * Finds the inbox row under a touch event and reports its position and key to the selection
 * library. It locates the child view at the event's coordinates in the adapter's RecyclerView,
 * accepts only message and SafeEntry group holders, and reads the row's item through peek.
 */
package sg.zentanix.sgnotify.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * A details lookup class for [InboxPagingDataAdapter].
 */
class InboxItemDetailsLookup(private val adapter: InboxPagingDataAdapter) : ItemDetailsLookup<String>() {
    /**
     * Returns null if the RecyclerView is unset, no child is under the point, the holder is
     * another type, or the position is unusable.
     */
    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        return adapter.mRecyclerView?.findChildViewUnder(event.x, event.y)?.let { view ->
            val holder = adapter.mRecyclerView?.getChildViewHolder(view)
            when {
                holder != null && (holder is InboxPagingDataAdapter.MessageViewHolder
                        || holder is InboxPagingDataAdapter.SafeEntryGroupViewHolder) -> {
                    when {
                        // bindingAdapterPosition is negative (for example -1) while the holder is
                        // not bound to the adapter, so both bounds are checked before calling
                        // peek.
                        holder.bindingAdapterPosition >= 0
                                && holder.bindingAdapterPosition < adapter.itemCount -> {
                            // A null item from peek, such as an unloaded placeholder, also yields
                            // no details.
                            adapter.peek(holder.bindingAdapterPosition)?.let { item ->
                                InboxPagingDataAdapter.MessageItemDetails(
                                    holder.bindingAdapterPosition,
                                    item.key()
                                )
                            }
                        }
                        else -> {
                            null
                        } // Indicate that no item details could be found
                    }
                }
                else -> {
                    // Only message and SafeEntry group rows provide item details.
                    null
                }
            }
        }
    }
}
