/*
 * Routes a tap on a message row. While the row's swipe target is anything but Default, the tap
 * closes the swipe through closeOnContentClickHandler instead of opening the message. Only a row
 * whose target is Default passes the item to onClick.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem

@OptIn(ExperimentalMaterialApi::class)
internal class ItemClickHandler(
    private val dismissState: DismissState,
    private val closeOnContentClickHandler: (DismissState) -> Unit,
    private val onClick: (InboxListBaseItem) -> Unit
) : (InboxListMessageItem) -> Unit {
    override fun invoke(item: InboxListMessageItem) = onItemClick(item)
    private fun onItemClick(item: InboxListMessageItem) {
        return if (dismissState.targetValue != DismissValue.Default) {
            closeOnContentClickHandler(dismissState)
        } else
            onClick(item)
    }
}
