package sg.zentanix.sgnotify.fragment

// Delegates back-press handling to fragment.handleBackPress().
internal class InboxBackPressAction(
    private val fragment: InboxFragment,
) : () -> Unit {
    /**
     * Wraps the back-press call as a () -> Unit callback.
     */
    override fun invoke() {
        fragment.handleBackPress()
    }
}
