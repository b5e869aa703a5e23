/*
 * Search list screen callback that does nothing, for places where a callback is required.
 */
package sg.zentanix.sgnotify.fragment

internal object InboxSearchListScreenNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
