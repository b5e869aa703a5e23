/*
 * Shared singleton for callers needing a () -> Unit without effect.
 */
package sg.zentanix.sgnotify.fragment

// No-op action.
internal object InboxDoNothingAction : () -> Unit {
    override fun invoke() = Unit
}
