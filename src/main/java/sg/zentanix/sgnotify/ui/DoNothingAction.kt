/*
 * Stateless zero-argument callback whose invocation forwards to an empty body.
 */
package sg.zentanix.sgnotify.ui

internal object DoNothingAction : () -> Unit {
    override fun invoke() = doNothing()

    fun doNothing() { }
}
