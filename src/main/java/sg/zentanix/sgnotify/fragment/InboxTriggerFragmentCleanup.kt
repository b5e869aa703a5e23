/*
 * Function object that forwards each invocation to the fragment's clearSelection.
 */
package sg.zentanix.sgnotify.fragment

// Clears the active selection.
internal class InboxTriggerFragmentCleanup(
    private val fragment: InboxFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.clearSelection()
    }
}
