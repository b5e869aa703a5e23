/*
 * A singleton no-argument action that does nothing when invoked.
 */
package sg.zentanix.sgnotify.ui

internal object TopicListItemNoOp : () -> Unit {
    override fun invoke() = Unit
}
