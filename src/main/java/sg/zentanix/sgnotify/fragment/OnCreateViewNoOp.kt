package sg.zentanix.sgnotify.fragment

/**
 * Does nothing when invoked and fills a required () -> Unit slot.
 */
internal object OnCreateViewNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
