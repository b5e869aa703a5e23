/*
 * A no-argument callback that does nothing, for use wherever a () -> Unit is needed.
 */
package sg.zentanix.sgnotify.ui

private class NoOpAction : () -> Unit {
	override fun invoke() {}
}
