/*
 * Shared zero-argument action that does nothing when invoked.
 */
package sg.zentanix.sgnotify.fragment

internal object InboxNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
