package sg.zentanix.sgnotify.adapter

import common.ViewClickListener
import sg.zentanix.sgnotify.R

/**
 * Lazily creates the click listener for special message items.
 *
 * Only clicks on the message body and on the details icon are forwarded
 * to the adapter's click handler.
 *
 * @param adapter The adapter that owns this click listener
 */
internal class InboxSpecialMessagesItemOnClickListener(
    private val adapter: InboxSpecialMessagesPagingDataAdapter
) : () -> ViewClickListener {

    override fun invoke(): ViewClickListener =
        ViewClickListener { view ->
            val id = view.id
            // Taps on any other child view are dropped here.
            if (id == R.id.clInboxMessage || id == R.id.ivDetails) {
                // The handler is looked up on every click, not captured when the listener is
                // built.
                InboxSpecialMessagesPagingDataAdapter.clickHandler(adapter).onItemClick(view)
            }
        }
}
