/*
 * Callback that does nothing, for places that require a side-effect lambda.
 */
package sg.zentanix.sgnotify.fragment

object InboxMessageListEmptySideEffect : () -> Unit{
    override fun invoke() {
    }
}
