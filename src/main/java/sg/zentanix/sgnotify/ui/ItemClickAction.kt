/*
 * Binds one item to onClick, so that any no-argument click callback can forward that item.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListMessageItem

private class ItemClickAction(private val onClick: (InboxListMessageItem) -> Unit, private val item: InboxListMessageItem) : () -> Unit {
	fun invokeOnClick() {
		onClick(item)
	}

	override fun invoke() {
		invokeOnClick()
	}
}
