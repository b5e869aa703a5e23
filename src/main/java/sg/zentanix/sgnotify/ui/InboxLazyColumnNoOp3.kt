/*
 * Parameterless callback singleton; invoke delegates to an empty doNothing, so nothing happens.
 */
package sg.zentanix.sgnotify.ui

private data object InboxLazyColumnNoOp3 : () -> Unit {
    override fun invoke() = doNothing()

    fun doNothing() {}
}
