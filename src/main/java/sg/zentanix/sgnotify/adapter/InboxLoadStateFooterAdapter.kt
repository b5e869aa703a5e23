package sg.zentanix.sgnotify.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class InboxLoadStateFooterAdapter : LoadStateAdapter<InboxLoadStateViewHolder>() {
    override fun onBindViewHolder(
        holder: InboxLoadStateViewHolder,
        loadState: LoadState
    ) {
        // Shown only while loading; any other state hides the bar, so a reused holder is
        // reset.
        holder.binding.loadMoreBar.isVisible = loadState is LoadState.Loading
    }

    /**
     * loadState is unused here; onBindViewHolder sets the bar's visibility.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = InboxLoadStateViewHolder.create(parent)

}
