/*
 * An item-click callback that takes the item it is given and does nothing with it.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListMessageItem

private class NoOpItemClick : (InboxListMessageItem) -> Unit {
	override fun invoke(item: InboxListMessageItem) {
	}
}
