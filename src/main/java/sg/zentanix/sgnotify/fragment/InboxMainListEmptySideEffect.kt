package sg.zentanix.sgnotify.fragment

/**
 * A single shared instance for every place that needs this empty callback.
 */
internal object InboxMainListEmptySideEffect : () -> Unit {
    override fun invoke() {
        // No action
    }
}
