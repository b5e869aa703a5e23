/*
 * Forwards selection changes for String keys to the default tracker, then tells the fragment about
 * newly selected items and about every change.
 */
package sg.zentanix.sgnotify.fragment

import auth.SelectionTracking

class SelectionTrackerListener(
    private val fragment: InboxSpecialMessagesFragment,
) : SelectionTracking.Default() {
    override fun notify(key: Any?, selected: Boolean) {
        // A key that is not a String fails this cast before the fragment is told anything.
        super.notify(key as String, selected)
        // item selected
        if (selected) {
            InboxSpecialMessagesFragment.onItemSelected(fragment)
        }
        // always refresh after any selection change
        InboxSpecialMessagesFragment.onSelectionChanged(fragment)
    }
}
