/*
 * Forwards each back-press callback to the fragment's handleBackPressed.
 */
package sg.zentanix.sgnotify.fragment

class InboxMessageListBackPressAction( val fragment: InboxMessageListFragment) : () -> Unit{
    override fun invoke() {

        fragment.handleBackPressed()
    }
}
