/*
 * A zero-argument callback whose invoke forwards to an empty handler.
 */
package sg.zentanix.sgnotify.ui

private class DefaultActionCallback : () -> Unit {
	fun onDefaultAction() {
	}

	override fun invoke() {
		onDefaultAction()
	}
}
