package sg.zentanix.sgnotify.ui

/**
 * Lambda that handles search input focus changes in the collapsable layout.
 */
internal class SearchFocusHandler(
	private val onSearchFocusChanged: (Boolean) -> Unit,
) : () -> Unit {
	override fun invoke() {
		notifySearchFocused()
	}

	/**
	 * Only gaining focus is ever reported. Losing focus is never sent from here.
	 */
	fun notifySearchFocused() {
		onSearchFocusChanged(true)
	}
}
