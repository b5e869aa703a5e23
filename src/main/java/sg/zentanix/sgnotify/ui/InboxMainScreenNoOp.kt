/*
 * Private no-argument callback singleton; invoke calls an empty doNothing and returns.
 */
package sg.zentanix.sgnotify.ui

private data object InboxMainScreenNoOp : () -> Unit {
    override fun invoke() = doNothing()

    fun doNothing() {}
}
