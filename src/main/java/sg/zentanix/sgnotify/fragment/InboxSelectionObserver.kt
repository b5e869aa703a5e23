package sg.zentanix.sgnotify.fragment

import auth.SelectionTracking

class InboxSelectionObserver internal constructor(private val fragment: InboxFragment) : SelectionTracking.Default<String>() {
    /**
     * Called when an item is selected or deselected.
     *
     * @param key The key of the selected or deselected item.
     * @param isSelected True if the item is selected, false otherwise.
     */
    override fun notify(key: String, isSelected: Boolean) {
        super.notify(key, isSelected)
        // Only a selection opens action mode. Every change, including deselection, still refreshes
        // the selection state below.
        if (isSelected) {
            fragment.showActionMode()
        }
        fragment.updateSelection()
    }

}
