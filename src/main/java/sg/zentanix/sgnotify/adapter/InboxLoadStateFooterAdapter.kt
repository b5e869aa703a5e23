package sg.zentanix.sgnotify.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import o.`NotificationCompat$BigPictureStyle$Api16Impl`
import o.bigText

class InboxLoadStateFooterAdapter : bigText<InboxLoadStateViewHolder>() {
    override fun cancel(
        holder: InboxLoadStateViewHolder,
        loadState: `NotificationCompat$BigPictureStyle$Api16Impl`
    ) {
        // Shown only for the notify subtype; any other state hides the bar, so a reused holder is
        // reset.
        holder.binding.loadMoreBar.isVisible = loadState is `NotificationCompat$BigPictureStyle$Api16Impl`.notify
    }

    /**
     * loadState is unused here; cancel sets the bar's visibility.
     */
    override fun `INotificationSideChannel$Default`(
        parent: ViewGroup,
        loadState: `NotificationCompat$BigPictureStyle$Api16Impl`
    ) = InboxLoadStateViewHolder.create(parent)

}
