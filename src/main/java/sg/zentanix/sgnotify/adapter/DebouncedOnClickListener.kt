package sg.zentanix.sgnotify.adapter

import android.view.View
import sg.zentanix.sgnotify.R

/**
 * Click handler for the views of the inbox items.
 *
 * Clicks on the action button, the message rows and their detail icons are passed on
 * to the adapter's click listener; clicks on any other view are ignored.
 */
class DebouncedOnClickListener(private val adapter: InboxPagingDataAdapter) : (View) -> Unit {
    /**
     * Called when the view is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun invoke(v: View) {
        // Views with any other id match no branch and are ignored, so a new clickable view needs
        // its id listed here.
        when (v.id) {
            R.id.btnAction -> adapter.onClickListener.onClick(v)
            R.id.clInboxMessage, R.id.ivDetails -> adapter.onClickListener.onClick(v)
            R.id.clMessages, R.id.ivGotoDetails -> adapter.onClickListener.onClick(v)
        }
    }
}
