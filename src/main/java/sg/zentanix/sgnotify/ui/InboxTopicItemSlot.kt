/*
 * Wraps an inbox topic row so it can fill a composable slot typed as a plain lambda. The row's
 * clicks are filtered by the swipe-to-dismiss state: a row at rest passes the click to onClick,
 * and a swiped row hands it to closeOnContentClickHandler instead.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

@OptIn(ExperimentalMaterialApi::class)
internal class InboxTopicItemSlot(
    private val topicItem : InboxListTopicItem,
    private val highlightText : String,
    private val debouncer : DebouncedClickCallback,
    private val onCheckBoxClicked : (InboxListBaseItem) -> Unit,
    private val onLongPress : () -> Unit,
    private val dismissState : DismissState,
    private val onClick : (InboxListBaseItem) -> Unit,
    private val closeOnContentClickHandler : (DismissState) -> Unit,
) : @Composable () -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Invoking the instance as a slot lambda and calling renderItem directly draw the same
        // row.
        renderItem()
    }

    @Composable
    fun renderItem(){
        val modifier = Modifier

        /** Intercept onClick here first before propagating it to the implementation **/
        val modifiedOnClickHandler = remember(dismissState, onClick) {
            { item : InboxListTopicItem ->
                if (dismissState.targetValue == DismissValue.Default ) {
                    // A row whose targetValue is Default is at rest, so the click opens the item.
                    onClick(item)
                } else {
                    // The row is swiped or still moving toward a swiped value, so this click goes
                    // to the close handler and not to onClick.
                    closeOnContentClickHandler(dismissState)
                }
            }
        }

        // Only onClick is wrapped; the other callbacks go through unchanged.
        InboxTopicListItem(
            modifier = modifier,
            item = topicItem,
            highlightText = highlightText,
            debouncer = debouncer,
            onCheckBoxClicked = onCheckBoxClicked,
            onLongPress = onLongPress,
            onClick = modifiedOnClickHandler
        )
    }
}
