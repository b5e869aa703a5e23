package sg.zentanix.sgnotify.fragment

// Back-press action of the compose screen.
class RetryRequestAction(private val f: InboxApiCallFragment) : () -> Unit {
    /**
     * Any back press becomes a retry request on the fragment.
     */
    override fun invoke() = f.onRetryRequested()
}
