package sg.zentanix.sgnotify.fragment

import auth.ItemList

// Forwards list scroll events to the inbox fragment.
class InboxFragmentScrollListener internal constructor(private val inboxFragment: InboxFragment) :
    ItemList.ScrollObserver() {

    /**
     * The list and offsets are ignored, so every scroll, however small, notifies the fragment.
     */
    override fun onListScrolled(recyclerView: ItemList?, dx: Int, dy: Int) {
        InboxFragment.onInboxScrolled(inboxFragment)
    }
}
