/*
 * Resolves a touch event into selection details: the child view under the event's coordinates
 * gives a view holder, whose position and loaded item key are returned, and any miss yields null.
 */
package sg.zentanix.sgnotify.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * ItemDetailsLookup implementation for special messages.
 * Provides position and key information for each item in the RecyclerView.
 */
internal class InboxSpecialMessagesItemDetailsLookup(
    private val adapter: InboxSpecialMessagesPagingDataAdapter
) : ItemDetailsLookup<String>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        val view = adapter.mRecyclerView?.findChildViewUnder(event.x, event.y) ?: return null
        val holder = adapter.mRecyclerView?.getChildViewHolder(view)
        if (holder is InboxSpecialMessagesPagingDataAdapter.MessageViewHolder) {
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition can be -1 (NO_POSITION), so this range check keeps peek from
            // reading outside the list.
            if (position >= 0 && position < adapter.itemCount) {
                val item = adapter.differ.peek(position)
                if (item != null) {
                    return InboxSpecialMessagesPagingDataAdapter.MessageItemDetails(position, item.key)
                }
            }
        }
        return null
    }
}
