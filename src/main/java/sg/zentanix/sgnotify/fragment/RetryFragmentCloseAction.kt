package sg.zentanix.sgnotify.fragment

class RetryFragmentCloseAction(private val f: InboxApiCallFragment) : () -> Unit {
    override fun invoke() {
        // Resetting the flag first means each request dismisses the retry screen once.
        if (f.closeRetryFragment) {
            f.closeRetryFragment = false
            // debug log arguments; the logging call itself is stripped
            arrayOf("ComposableStateCallback", "expected state happened and handled")
            f.dismissRetryFragment()
        }
    }
}
