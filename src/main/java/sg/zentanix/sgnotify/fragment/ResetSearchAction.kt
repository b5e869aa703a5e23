/*
 * Callback that hands control to the fragment's back handling.
 */
package sg.zentanix.sgnotify.fragment

class ResetSearchAction(private val fragment: InboxSearchFragment): Function0<Unit> {
    override fun invoke() {
        fragment.handleBack()
    }
}
