/*
 * Stateless no-argument function object; calling it does nothing at all.
 */
package sg.zentanix.sgnotify.ui

private data object InboxLazyColumnNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
