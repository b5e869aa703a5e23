/*
 * Callback that clears the fragment's current message selection when invoked.
 */
package sg.zentanix.sgnotify.fragment

class ClearSelectionHandler(private val fragment: InboxSearchFragment): Function0<Unit> {
    override fun invoke() {
        fragment.clearSelection()
    }
}
