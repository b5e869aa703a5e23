package sg.zentanix.sgnotify.fragment

import auth.LambdaBase
import auth.Producer
import sg.zentanix.sgnotify.adapter.InboxPagingDataAdapter

// Lazily creates the paging adapter, with the fragment handling item clicks.
internal class InboxFragmentPagingAdapterFactory(private val inboxFragment: InboxFragment) : LambdaBase(0), Producer {

    override fun invoke(): Any {
        val onClickListener = inboxFragment
        // The fragment must implement OnClickListener, or this cast throws ClassCastException.
        val inboxPagingDataAdapter = InboxPagingDataAdapter(onClickListener as InboxPagingDataAdapter.OnClickListener)
        return inboxPagingDataAdapter
    }
}
