package sg.zentanix.sgnotify.ui

/**
 * Stateless lambda used by InboxLazyColumn that always returns false.
 */
internal object InboxLazyColumnFalseProvider : () -> Boolean {
	/**
	 * A single shared object whose result never depends on any state.
	 */
	override fun invoke() = false
}
