/*
 * Renders one message row through InboxMessageListItem and passes its data and callbacks straight
 * through. The click is the exception: it is wrapped in an ItemClickHandler, so taps respect the
 * row's swipe state.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem

@OptIn(ExperimentalMaterialApi::class)
internal class MessageItemContent(
    private val msgItem: InboxListMessageItem,
    private val highlightText: String?,
    private val debouncer: DebouncedClickCallback?,
    private val onCheckBoxClicked: (InboxListBaseItem) -> Unit,
    private val onLongPress: () -> Unit,
    private val dismissState: DismissState,
    private val onClick: (InboxListBaseItem) -> Unit,
    private val closeOnContentClickHandler: (DismissState) -> Unit
) {
    @Composable
    fun messageItemContent() {
        InboxMessageListItem(
            modifier = Modifier,
            msgItem = msgItem,
            highlightText = highlightText,
            debouncer = debouncer,
            onCheckBoxClicked = onCheckBoxClicked,
            onLongPress = onLongPress,
            onClick = remember(dismissState, onClick) {
                ItemClickHandler(dismissState, closeOnContentClickHandler, onClick)
            }
        )
    }
}
