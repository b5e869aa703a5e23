/*
 * Callback that forwards a back press to the fragment's handleBackPress.
 */
package sg.zentanix.sgnotify.fragment

internal class OnBackPressedAction(private val fragment: InboxSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
