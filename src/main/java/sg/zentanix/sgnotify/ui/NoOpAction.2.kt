/*
 * Stateless zero-argument callback that does nothing when invoked.
 */
package sg.zentanix.sgnotify.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() { }
}
